/*
 * Cancels an alarm broadcast to AlarmReceiver by rebuilding its PendingIntent with the same
 * request code and handing it to AlarmManager.cancel. As a no-argument function object, it can be
 * passed wherever a () -> Unit is expected.
 */
package app.alarm2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.dorvetor.drinkwater.service.AlarmReceiver

internal class AlarmCancelAction(
    private val context: Context,
    private val alarmId: Int
) : () -> Unit {

    override fun invoke() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // PendingIntent matching ignores extras, so alarmId as request code plus the receiver
        // class decide which alarm is removed.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                alarmId,
                Intent(context, AlarmReceiver::class.java).apply {
                    putExtra("extra_alarm_id", alarmId)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        SystemClock.elapsedRealtime()
        System.currentTimeMillis()
        Throwable().stackTrace[1]
    }
}
