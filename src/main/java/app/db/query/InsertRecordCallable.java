/*
 * Inserts one DrinkTargetEntity through the DAO's drinkTargetInserter inside a database
 * transaction, returning Unit so Kotlin callers can await it.
 */
package app.db.query;

import org.jetbrains.annotations.NotNull;

import app.database.target.DrinkTargetEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertRecordCallable implements Callable<Unit> {
    public final HydrationDaoImpl dao;


    public final DrinkTargetEntity entity;

    public InsertRecordCallable(final HydrationDaoImpl dao, @NotNull DrinkTargetEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }


    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.drinkTargetInserter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on success and failure alike; an insert that threw leaves the transaction
            // unmarked and it is rolled back.
            dao.database.endTransaction();
        }
    }
}
