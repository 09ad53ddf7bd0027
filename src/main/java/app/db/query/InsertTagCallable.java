package app.db.query;

import org.jetbrains.annotations.NotNull;

import app.database.entity.DrinkInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertTagCallable implements Callable<Unit> {

    public final HydrationDaoImpl database;

    public final DrinkInfoEntity entity;

    public InsertTagCallable(final HydrationDaoImpl database, @NotNull DrinkInfoEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    public Unit call() {
        // Inserts one DrinkInfoEntity in a single transaction. If the insert throws, the
        // transaction is not marked successful and endTransaction rolls it back.
        database.database.beginTransaction();
        try {
            database.drinkInfoInserter.insert(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
