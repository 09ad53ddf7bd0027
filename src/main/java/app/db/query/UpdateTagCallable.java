/*
 * Passes one DrinkInfoEntity to the DAO's drinkInfoDeleter handler inside a database transaction
 * and returns Unit for Kotlin callers.
 */
package app.db.query;

import app.database.entity.DrinkInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateTagCallable implements Callable<Unit> {

    public final HydrationDaoImpl dao;

    public final DrinkInfoEntity entity;

    public UpdateTagCallable(HydrationDaoImpl dao, DrinkInfoEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.drinkInfoDeleter.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs either way; a handler that threw leaves the transaction unmarked, so its work
            // is rolled back.
            dao.database.endTransaction();
        }
    }
}
