/*
 * Builds a ChooseDrinkRepository around the AppDatabase resolved from the given scope; the
 * parameters argument is ignored.
 */
package app.ui.drink.di;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.ui.choosedrink.ChooseDrinkRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The database instance comes from the scope and is not created here, so whatever that
        // scope holds is shared by every repository built.
        AppDatabase database = ((Scope) scope).get(AppDatabase.class);
        return new ChooseDrinkRepository(database);
    }
}
