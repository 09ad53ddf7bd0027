/*
 * Inserts one DrinkInfoEntity through the DAO's drinkInfoInserter inside a database transaction
 * and returns Unit for Kotlin callers.
 */
package app.db.query;

import org.jetbrains.annotations.NotNull;

import app.database.entity.DrinkInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertTagCallable implements Callable<Unit> {

    public final HydrationDaoImpl dao;

    public final DrinkInfoEntity entity;

    public InsertTagCallable(final HydrationDaoImpl dao, @NotNull DrinkInfoEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.drinkInfoInserter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always reached; when insert throws, setTransactionSuccessful is skipped and ending
            // the transaction rolls the insert back.
            dao.database.endTransaction();
        }
    }
}
