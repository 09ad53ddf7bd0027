/*
 * Deletes one row by id through the DAO's shared deleteCategoryStatement inside a database
 * transaction, returning Unit for Kotlin callers.
 */
package app.db.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteRecordByIdCallable implements Callable<Unit> {

    public final HydrationDaoImpl dao;


    public final int id;


    public DeleteRecordByIdCallable(final HydrationDaoImpl dao, final int id) {
        this.dao = dao;
        this.id = id;
    }

    public Unit call() {
        // The statement is shared by the DAO, so it is acquired here and handed back in finally,
        // even when the delete throws.
        final SupportSQLiteStatement stmt = dao.deleteCategoryStatement.acquire();
        stmt.bindLong(1, this.id);
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete threw, the transaction was never marked successful and ending
            // it rolls the delete back.
            dao.database.endTransaction();
            dao.deleteCategoryStatement.release(stmt);
        }

    }
}
