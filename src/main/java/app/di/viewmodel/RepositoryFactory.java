/*
 * Builds the DatabaseHolder for the single definition in ModuleDefinition by wrapping the
 * AppDatabase that Koin resolves from the calling scope.
 */
package app.di.viewmodel;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.ui.userinfo.DatabaseHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class RepositoryFactory extends Lambda implements Function2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // AppDatabase must itself be defined in the container; with no qualifier or parameters,
        // its default definition is used.
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return new DatabaseHolder(database);
    }
}
