package app.db.query;

import app.data.water.db.WaterCategory;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertItemCallable implements Callable<Unit> {
    @Override
    public Unit call() {
        // Inserts one WaterCategory in its own transaction. If insert throws, the transaction is
        // never marked successful and endTransaction rolls it back.
        database.database.beginTransaction();
        try {
            database.waterCategoryInserter.insert(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }

    public InsertItemCallable(HydrationDaoImpl database, WaterCategory entity) {
        this.database = database;
        this.entity = entity;
    }

    public final HydrationDaoImpl database;

    public final WaterCategory entity;

}
