/*
 * Inserts one WaterCategory through the DAO's waterCategoryInserter inside a database transaction
 * and returns Unit for Kotlin callers.
 */
package app.db.query;

import app.data.water.db.WaterCategory;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertItemCallable implements Callable<Unit> {
    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.waterCategoryInserter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert threw, the transaction was never marked successful, so ending it rolls the
            // insert back.
            dao.database.endTransaction();
        }
    }

    public InsertItemCallable(HydrationDaoImpl dao, WaterCategory entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public final HydrationDaoImpl dao;

    public final WaterCategory entity;

}
