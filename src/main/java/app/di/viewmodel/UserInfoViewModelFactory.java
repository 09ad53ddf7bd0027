/*
 * Builds each UserInfoViewModel for the factory definition in ModuleDefinition, handing it the
 * DatabaseHolder resolved from the calling scope.
 */
package app.di.viewmodel;

import app.ui.userinfo.DatabaseHolder;

import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class UserInfoViewModelFactory extends Lambda implements Function2 {
    public static final UserInfoViewModelFactory INSTANCE = new UserInfoViewModelFactory();

    public UserInfoViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // DatabaseHolder is registered as a single, so every view model built here gets the same
        // holder instance.
        DatabaseHolder holder = (DatabaseHolder) scope.get(Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null, null);
        return new UserInfoViewModel(holder);
    }
}
