package app.db.query;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteRecordByIdCallable implements Callable<Unit> {

    public final HydrationDaoImpl database;


    public final int id;


    public DeleteRecordByIdCallable(final HydrationDaoImpl database, final int id) {
        this.database = database;
        this.id = id;
    }

    public Unit call() {
        // Takes the shared statement and binds id as parameter 1. The finally block ends the
        // transaction, then returns the statement even when the delete throws.
        final SupportSQLiteStatement stmt = database.deleteCategoryStatement.acquire();
        stmt.bindLong(1, this.id);
        database.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
            database.deleteCategoryStatement.release(stmt);
        }

    }
}
