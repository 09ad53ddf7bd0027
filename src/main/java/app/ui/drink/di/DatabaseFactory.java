package app.ui.drink.di;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;

import app.ui.choosedrink.ChooseDrinkRepository;

import l.s.a.p_2;
import l.s.b.k_2;

import outline.Outlines;

/**
 * Two-argument factory that resolves AppDatabase from the scope and builds a new
 * ChooseDrinkRepository on every call.
 */
public final class DatabaseFactory extends k_2 implements p_2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        AppDatabase database = (AppDatabase) Outlines.resolve((p.b.c.l.a) scope, "$receiver", (p.b.c.i.a) parameters, "it",
                AppDatabase.class, null, null);
        return new ChooseDrinkRepository(database);
    }
}
