package app.db.query;

import org.jetbrains.annotations.NotNull;

import app.database.target.DrinkTargetEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertRecordCallable implements Callable<Unit> {
    public final HydrationDaoImpl database;


    public final DrinkTargetEntity entity;

    public InsertRecordCallable(final HydrationDaoImpl database, @NotNull DrinkTargetEntity entity) {
        this.database = database;
        this.entity = entity;
    }


    public Unit call() {
        // Inserts one DrinkTargetEntity in a single transaction. If the insert throws, the
        // transaction is not marked successful and endTransaction rolls it back.
        database.database.beginTransaction();
        try {
            database.drinkTargetInserter.insert(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
