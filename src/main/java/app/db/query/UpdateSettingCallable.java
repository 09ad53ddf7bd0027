/*
 * Passes one ScheduleEntity to the DAO's scheduleDeleter handler inside a database transaction and
 * returns Unit for Kotlin callers.
 */
package app.db.query;

import app.database.schedule.ScheduleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateSettingCallable implements Callable<Unit> {

    public UpdateSettingCallable(HydrationDaoImpl dao, ScheduleEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public final HydrationDaoImpl dao;

    public final ScheduleEntity entity;

    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.scheduleDeleter.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always runs; when handle throws, setTransactionSuccessful is skipped and ending the
            // transaction rolls the change back.
            dao.database.endTransaction();
        }
    }

}
