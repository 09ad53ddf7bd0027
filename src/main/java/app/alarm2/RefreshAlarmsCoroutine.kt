/*
 * Rebuilds reminder alarms from current settings. It first cancels each schedule's alarm and the
 * two fixed ids. Unless reminders are off, it then sets either one automatic alarm or one alarm
 * per active schedule. Rescheduling runs in separate IO coroutines, so this function returns
 * before any new alarm is set.
 */
package app.alarm2

import android.content.Context
import app.alarm.AlarmDBManager
import app.water.core.feature.hydration.extensions.appConfig
import app.water.core.feature.hydration.extensions.appDatabase
import app.water.core.feature.hydration.extensions.cancelAlarm
import app.water.core.feature.hydration.extensions.formatCalendarWithTag
import app.water.core.feature.hydration.extensions.setAlarm
import app.water.core.feature.hydration.extensions.setAlarmBySchedule
import app.settings.AppSettings
import app.settings.ReminderChannel
import app.settings.ReminderTimeMode
import java.util.Calendar

suspend fun refreshAlarm(context: Context) {
    val scheduleDao = context.appDatabase().dao
    val schedules = scheduleDao.getAllSchedules()
    schedules.forEach {
        context.cancelAlarm(it.id)
    }
    // automatic reminder alarm
    context.cancelAlarm(1080)
    // next-day reset alarm
    context.cancelAlarm(1090)

    // With the notification mode OFF, rescheduling is skipped and every alarm cancelled above
    // stays cancelled.
    if (context.appConfig().reminderSetting.notificationMode != ReminderChannel.OFF) {
        if (context.appConfig().reminderSetting.timeMode == ReminderTimeMode.AUTO) {
            launchIO {
                Throwable().stackTrace[1]
                val mainSetting = AppSettings.INSTANCE
                // Settings are read again inside the coroutine; if the time mode stopped being
                // AUTO after launch, no alarm is set.
                if (mainSetting.reminderSetting.timeMode != ReminderTimeMode.AUTO) return@launchIO
                context.cancelAlarm(1080)
                val date = AlarmDBManager.instance
                    .getNextTimeAuto(Calendar.getInstance())
                date.formatCalendarWithTag()
                Throwable().stackTrace[1]
                context.setAlarm(1080, date)
            }
        } else {
            // Inactive schedules stay cancelled, and each active one gets its own coroutine.
            schedules
                .filter { it.active }
                .forEach { schedule ->
                    launchIO {
                        context.setAlarmBySchedule(schedule)
                    }
                }
        }
    }
}
