package app.alarm2

import android.content.Context
import app.resource.appDatabase
import app.resource.cancelAlarm
import app.resource.deleteNotificationChannels
import app.resource.formatDate
import app.resource.resetHour
import app.resource.setAlarm
import app.settings.AlarmReset
import app.settings.AppSettings
import java.util.Calendar

suspend fun turnOffAlarm(context: Context) {
    val scheduleDao = context.appDatabase().itemDao()
    val schedules = scheduleDao.getAllSchedules()
    schedules.forEach { context.cancelAlarm(it.id) }
    // automatic reminder alarm
    context.cancelAlarm(1080)
    // next-day reset alarm
    context.cancelAlarm(1090)
    // Schedule the reset alarm for the start of the next day.
    val date = Calendar.getInstance()
    // DAY_OF_MONTH rolls over month and year ends, e.g. 31 Jan becomes 1 Feb.
    date.add(Calendar.DAY_OF_MONTH, +1)
    date.resetHour()
    // The reset flag and its day are saved before the reset alarm is armed.
    AppSettings.setAlarmReset(
        AlarmReset(
            true,
            date.formatDate("yyyy-MM-dd")
        )
    )
    context.setAlarm(1090, date)

    context.deleteNotificationChannels()
}
