package app.di;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.report.chart.ChartRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Every invoke builds a new ChartRepository around the AppDatabase cast from the scope's lookup, so no
 * repository is shared.
 */
public final class DatabaseDefinition extends Lambda implements Function2 {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        AppDatabase database = ((Scope) receiver).get(AppDatabase.class);
        return new ChartRepository(database);
    }
}
