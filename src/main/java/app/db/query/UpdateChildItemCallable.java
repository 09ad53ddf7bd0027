package app.db.query;

import app.data.water.db.WaterItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateChildItemCallable implements Callable<Unit> {
    public UpdateChildItemCallable(HydrationDaoImpl database, WaterItem entity) {
        this.database = database;
        this.entity = entity;
    }

    public final HydrationDaoImpl database;

    public final WaterItem entity;

    public Unit call() {
        // Passes the entity to waterItemDeleter.handle inside one transaction. An exception skips
        // setTransactionSuccessful, so nothing is committed.
        database.database.beginTransaction();
        try {
            database.waterItemDeleter.handle(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }

}
