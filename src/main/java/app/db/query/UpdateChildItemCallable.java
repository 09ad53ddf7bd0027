/*
 * Passes one WaterItem to the DAO's waterItemDeleter handler inside a database transaction and
 * returns Unit for Kotlin callers.
 */
package app.db.query;

import app.data.water.db.WaterItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateChildItemCallable implements Callable<Unit> {
    public UpdateChildItemCallable(HydrationDaoImpl dao, WaterItem entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public final HydrationDaoImpl dao;

    public final WaterItem entity;

    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.waterItemDeleter.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Reached on success or failure; if handle threw, the transaction is unmarked and its
            // work is rolled back.
            dao.database.endTransaction();
        }
    }

}
