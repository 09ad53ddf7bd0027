/*
 * Koin factory that builds an AlarmDBManager around the AppDatabase resolved from the scope it
 * receives. ModuleDefinition registers INSTANCE as a single definition and registers AppDatabase
 * as well, so the lookup finds it.
 */
package app.database.module;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.alarm.AlarmDBManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DrinkRepositoryProvider extends Lambda implements Function2 {
    public static final DrinkRepositoryProvider INSTANCE = new DrinkRepositoryProvider();

    public DrinkRepositoryProvider() {
        // Arity 2 matches Function2: Koin calls it with the scope and the definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Resolve the database from the scope and wrap it
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        // The parameters go unused; only the scope supplies input.
        return new AlarmDBManager(database);
    }
}
