package app.db.query;

import app.database.schedule.ScheduleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertSettingCallable implements Callable<Unit> {

    public InsertSettingCallable(HydrationDaoImpl database, ScheduleEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    public final HydrationDaoImpl database;

    public final ScheduleEntity entity;

    public Unit call() {
        // Inserts one ScheduleEntity atomically. An exception skips setTransactionSuccessful, so
        // endTransaction discards the change.
        database.database.beginTransaction();
        try {
            database.scheduleInserter.insert(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
