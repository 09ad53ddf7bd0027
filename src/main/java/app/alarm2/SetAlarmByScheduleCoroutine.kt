/*
 * Reschedules the alarm of one schedule. It loads the row by id through a raw Room query, asks
 * nextScheduledTime for its next firing time, and replaces the existing alarm that shares the
 * schedule's id.
 */
package app.alarm2

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.schedule.ScheduleEntity
import app.db.query.HydrationDaoImpl
import app.db.query.ScheduleLoader
import app.water.core.feature.hydration.extensions.appDatabase
import app.water.core.feature.hydration.extensions.cancelAlarm
import app.water.core.feature.hydration.extensions.nextScheduledTime
import app.water.core.feature.hydration.extensions.setAlarm

suspend fun setAlarmByScheduleId(context: Context, scheduleId: Int) {
    val stackTrace = Throwable().stackTrace[1]
    val scheduleDao = context.appDatabase().dao as HydrationDaoImpl
    // The query has one placeholder, so the statement is acquired with one bind slot, and the id
    // is bound to it as a long.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM schedule WHERE id = ?", 1)
    query.bindLong(1, scheduleId.toLong())
    (CoroutinesRoom.execute(scheduleDao.database, false, ScheduleLoader(scheduleDao, query)) as ScheduleEntity?)?.let { schedule ->
        val date = nextScheduledTime(schedule)
        // A null date leaves the old alarm untouched, as does a missing row, because the let block
        // then never runs.
        if (date != null) {
            context.cancelAlarm(schedule.id)
            context.setAlarm(schedule.id, date)
        }
    }
}
