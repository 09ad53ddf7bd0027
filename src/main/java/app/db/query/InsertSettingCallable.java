/*
 * Inserts one ScheduleEntity through the DAO's scheduleInserter inside a database transaction and
 * returns Unit for Kotlin callers.
 */
package app.db.query;

import app.database.schedule.ScheduleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertSettingCallable implements Callable<Unit> {

    public InsertSettingCallable(HydrationDaoImpl dao, ScheduleEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    public final HydrationDaoImpl dao;

    public final ScheduleEntity entity;

    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.scheduleInserter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert threw, the transaction was never marked successful, so ending it discards
            // the change.
            dao.database.endTransaction();
        }
    }
}
