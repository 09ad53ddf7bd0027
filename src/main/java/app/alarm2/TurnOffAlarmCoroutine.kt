/*
 * Turns reminders off until the next day. It cancels every schedule alarm and both fixed alarms,
 * records a pending reset in AppSettings, sets alarm 1090 for the start of tomorrow, and deletes
 * the notification channels.
 */
package app.alarm2

import android.content.Context
import app.water.core.feature.hydration.extensions.appDatabase
import app.water.core.feature.hydration.extensions.cancelAlarm
import app.water.core.feature.hydration.extensions.deleteNotificationChannels
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.resetHour
import app.water.core.feature.hydration.extensions.setAlarm
import app.settings.AlarmReset
import app.settings.AppSettings
import java.util.Calendar

suspend fun turnOffAlarm(context: Context) {
    val scheduleDao = context.appDatabase().dao
    val schedules = scheduleDao.getAllSchedules()
    schedules.forEach { context.cancelAlarm(it.id) }
    // automatic reminder alarm
    context.cancelAlarm(1080)
    // next-day reset alarm
    context.cancelAlarm(1090)
    // Schedule the reset alarm for the start of the next day.
    val date = Calendar.getInstance()
    // Adding to DAY_OF_MONTH rolls into the next month or year when needed, so day 31 plus one
    // becomes day 1 of the following month.
    date.add(Calendar.DAY_OF_MONTH, +1)
    date.resetHour()
    // The reset flag and the yyyy-MM-dd date are stored before the alarm is set.
    AppSettings.INSTANCE.setAlarmReset(
        AlarmReset(
            true,
            date.formatDate("yyyy-MM-dd")
        )
    )
    context.setAlarm(1090, date)

    context.deleteNotificationChannels()
}
