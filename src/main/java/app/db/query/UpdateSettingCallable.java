package app.db.query;

import app.database.schedule.ScheduleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateSettingCallable implements Callable<Unit> {

    public UpdateSettingCallable(HydrationDaoImpl database, ScheduleEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    public final HydrationDaoImpl database;

    public final ScheduleEntity entity;

    public Unit call() {
        // Passes the entity to scheduleDeleter.handle inside one transaction. An exception skips
        // setTransactionSuccessful, so nothing is committed.
        database.database.beginTransaction();
        try {
            database.scheduleDeleter.handle(entity);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }

}
