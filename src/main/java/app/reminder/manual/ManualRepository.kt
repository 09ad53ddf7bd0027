package app.reminder.manual

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.schedule.ScheduleEntity
import app.db.query.HydrationDaoImpl
import app.db.query.InsertSettingCallable
import app.db.query.ReminderLoader
import app.db.query.UpdateSettingCallable
import app.water.core.feature.hydration.extensions.addOnlyOne
import app.base.BaseRepository
import app.water.core.feature.hydration.extensions.cancelAlarm
import com.dorvetor.drinkwater.MyApplication
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase

class ManualRepository(val mAppDatabase: AppDatabase) : BaseRepository() {

    /**
     * Runs UpdateSettingCallable (a delete) for the given entity in a write transaction.
     */
    suspend fun saveSchedule(scheduleEntity: ScheduleEntity) {
        val dao = mAppDatabase.getDao() as HydrationDaoImpl
        CoroutinesRoom.execute(dao.database, true, UpdateSettingCallable(dao, scheduleEntity))
        // refreshAlarm cancels only the schedules still stored, so a deleted one's alarm goes here.
        MyApplication.instance.cancelAlarm(scheduleEntity.id)
    }

    /**
     * At most one schedule is kept per time. The stored row at the new time is replaced, and its
     * days are merged into the new entity.
     */
    suspend fun updateSchedule(scheduleEntity: ScheduleEntity) {
        val queryDao = mAppDatabase.getDao() as HydrationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM schedule WHERE time = ?", 1)
        val time = queryDao.timeConverter.serialize(scheduleEntity.time)
        // In SQL, "time = NULL" never matches, so a null time finds no row and just inserts.
        if (time == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, time)
        }
        // Read-only lookup, so it runs outside a transaction.
        // The edited schedule itself is not found, so the days an edit drops stay dropped.
        val existing = CoroutinesRoom.execute(queryDao.database, false, ReminderLoader(queryDao, query))
            ?.takeIf { it.id != scheduleEntity.id }
        if (existing != null) {
            // A schedule already exists at this time: remove it and carry its days over to the new one
            val deleteDao = mAppDatabase.getDao() as HydrationDaoImpl
            CoroutinesRoom.execute(deleteDao.database, true, UpdateSettingCallable(deleteDao, existing))
            MyApplication.instance.cancelAlarm(existing.id)
            existing.weekdays.days.forEach { weekday ->
                addOnlyOne(scheduleEntity.weekdays.days, weekday) {
                    it.ordinal == weekday.ordinal
                }
            }
        }
        // The insert always runs, whether or not a row was replaced.
        val insertDao = mAppDatabase.getDao() as HydrationDaoImpl
        CoroutinesRoom.execute(insertDao.database, true, InsertSettingCallable(insertDao, scheduleEntity))
    }
}
