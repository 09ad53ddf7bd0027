package app.db.query;

import app.data.water.db.WaterItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertChildItemCallable implements Callable<Unit> {

    public InsertChildItemCallable(HydrationDaoImpl database, WaterItem entity) {
        this.database = database;
        this.entity = entity;
    }

    public final HydrationDaoImpl database;

    public final WaterItem entity;

    public Unit call() {
        // Inserts one WaterItem atomically. An exception skips setTransactionSuccessful, so
        // endTransaction discards the insert.
        database.database.beginTransaction();
        try {
            database.waterItemInserter.insert(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }

}
