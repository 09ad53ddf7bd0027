/*
 * Supplies the Koin factory body for HistoryDatabaseHolder: it fetches AppDatabase from the
 * resolving scope and wraps it in a new holder. HistoryModule registers it as a single, so its
 * result is reused after the first call.
 */
package history.di;

import app.history.HistoryDatabaseHolder;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HistoryRepositoryDefinition extends Lambda implements Function2 {
    public static final HistoryRepositoryDefinition INSTANCE = new HistoryRepositoryDefinition();

    public HistoryRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        AppDatabase database = ((Scope) scope).get(AppDatabase.class);
        return new HistoryDatabaseHolder(database);
    }
}
