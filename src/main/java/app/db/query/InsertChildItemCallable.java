/*
 * Inserts one WaterItem through the DAO's waterItemInserter inside a database transaction and
 * returns Unit for Kotlin callers.
 */
package app.db.query;

import app.data.water.db.WaterItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertChildItemCallable implements Callable<Unit> {

    public InsertChildItemCallable(HydrationDaoImpl dao, WaterItem entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public final HydrationDaoImpl dao;

    public final WaterItem entity;

    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.waterItemInserter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Reached on success or failure; an insert that threw leaves the transaction unmarked,
            // so it is rolled back.
            dao.database.endTransaction();
        }
    }

}
