/*
 * Schedules an alarm-clock broadcast to AlarmReceiver at the Calendar's time. alarmId serves as
 * the PendingIntent request code, so AlarmCancelAction with the same id removes this alarm.
 */
package app.alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.AlarmManagerCompat
import app.water.core.feature.hydration.extensions.formatCalendarWithTag
import com.dorvetor.drinkwater.service.AlarmReceiver
import java.util.Calendar

internal class SetAlarmClockAction(
    private val context: Context,
    private val alarmId: Int,
    private val calendar: Calendar
) : () -> Unit {

    override fun invoke() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent for this id and replaces its extras.
        // Setting the same id again therefore replaces the earlier alarm instead of adding a
        // second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmId,
            Intent(context, AlarmReceiver::class.java).apply {
                putExtra("extra_alarm_id", alarmId)
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The same PendingIntent is also given as the show intent of the system alarm-clock info,
        // and the trigger time is taken in wall-clock milliseconds.
        AlarmManagerCompat.setAlarmClock(
            alarmManager,
            calendar.timeInMillis,
            pendingIntent,
            pendingIntent
        )

        SystemClock.elapsedRealtime()
        System.currentTimeMillis()
        calendar.formatCalendarWithTag()
        Throwable().stackTrace[1]
    }
}
