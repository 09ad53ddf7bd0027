/*
 * Koin factory function that resolves the AppDatabase from the given scope, with no qualifier and
 * no parameters, and wraps it in a new ManualRepository. The parameters argument is not read, so
 * the one stateless INSTANCE can be shared.
 */
package app.ui.reminder.manual.di;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.reminder.manual.ManualRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class AppDatabaseDefinition extends Lambda implements Function2 {
    public static final AppDatabaseDefinition INSTANCE;

    static {
        INSTANCE = new AppDatabaseDefinition();
    }

    @Override
    public Object invoke(Object scopeObject, final Object parametersObject) {
        final Scope scope = (Scope) scopeObject;
        final AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return new ManualRepository(database);
    }

    public AppDatabaseDefinition() {
        super(2);
    }
}
