/*
 * Handles a scheduled hydration alarm broadcast. One alarm id resets reminders to automatic mode
 * and reschedules. Every other id builds a reminder notification from today's stored target and
 * intake. The progress text is assembled in the block passed to launchIo. The reminder channel
 * chosen in settings then picks a channel with no sound, a channel with a custom sound, or no
 * notification at all. After that, the next alarm is scheduled either by a full refresh or by this
 * alarm's schedule id, and a Marker is posted on the default EventBus.
 */
package com.dorvetor.drinkwater.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.database.converter.WaterUnit
import app.water.core.feature.hydration.extensions.appConfig
import app.water.core.feature.hydration.extensions.appDatabase
import app.water.core.feature.hydration.extensions.deleteNotificationChannels
import app.water.core.feature.hydration.extensions.createNewDrinkTarget
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.formatWaterWithUnit
import app.water.core.feature.hydration.extensions.getDenyAction
import app.water.core.feature.hydration.extensions.getDrinkAction
import app.water.core.feature.hydration.extensions.getDrinkPendingIntent
import app.water.core.feature.hydration.extensions.launchIo
import app.water.core.feature.hydration.extensions.toUiSettings
import app.settings.AppSettings
import app.settings.ReminderChannel
import app.settings.ReminderTimeMode
import app.placeholder.Marker
import app.water.core.feature.hydration.extensions.refreshAlarm
import app.alarm2.setAlarmByScheduleId
import com.dorvetor.drinkwater.R
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * Receives alarm broadcasts carrying extra_alarm_id and keeps no fields, so all state comes from
 * AppSettings, the database and the intent.
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * Returns early without a context. A missing intent or extra yields alarm id -1, which skips
     * the reset branch and reaches the notification path with -1 passed to the action helpers and
     * to setAlarmByScheduleId.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        // reminderSetting is read once, before the launchIo block. The notification mode below
        // comes from this snapshot, while the vibration flag and time mode are read again later.
        val config = AppSettings.INSTANCE
        val reminderSetting = config.getReminderSetting()
        val alarmId = intent?.getIntExtra("extra_alarm_id", -1) ?: -1
        // Alarm id 1090 switches reminders back to automatic mode and reschedules the alarms
        if (alarmId == 1090) {
            // Clears the stored alarm reset value before the reminder settings are reloaded and
            // modified.
            config.setAlarmReset(null)
            // Settings are read again after setAlarmReset instead of reusing reminderSetting, then
            // saved with the mode forced to AUTO_REMINDER.
            val resetSettings = config.getReminderSetting()
            resetSettings.notificationMode = ReminderChannel.AUTO_REMINDER
            config.setReminderSetting(resetSettings)
            // refreshAlarm reschedules using the settings just saved. Returning right after the
            // Marker post means no notification is shown for this id.
            context.refreshAlarm()
            EventBus.getDefault().post(Marker())
            return
        }

        // Everything below, including the database reads, runs in the block passed to launchIo,
        // while the reset branch above runs directly in onReceive.
        launchIo {
            // With no target stored for today, createNewDrinkTarget supplies one based on the
            // configured sex.
            val drinkTarget = context.appDatabase().dao.getTargetByDate(Calendar.getInstance().formatDate("yyyy-MM-dd"))
                ?: context.createNewDrinkTarget(context.appConfig().sex)

            // dailyGoal is the target's total in the configured unit, and hydratedAmount below
            // picks a summary field according to that same unit.
            val dailyGoal = drinkTarget.toUiSettings().getTotal(context.appConfig().waterUnit)
            val todaySummary = context.appDatabase().dao.getSummaryByDate(Calendar.getInstance().formatDate("yyyy-MM-dd"))
            // With no summary row for today the intake counts as 0.0, so the remaining amount
            // equals the whole goal.
            val hydratedAmount = if (todaySummary != null) {
                when (context.appConfig().waterUnit) {
                    WaterUnit.ML -> todaySummary.amount
                    WaterUnit.FL_OZ -> todaySummary.goal
                }
            } else {
                0.0
            }
            val waterCompleteText = context.getString(R.string.common_complete)
            val targetWaterText = context.getString(R.string.common_target)

            // Remaining is clamped at zero: a goal of 2000 with an intake of 2300 gives 0 rather
            // than -300.
            val remaining = (dailyGoal - hydratedAmount).coerceAtLeast(0.0)
            // The text joins the complete label, the intake, a period, the target label and the
            // remaining amount, each formatted with the configured unit. For example, intake 500
            // with goal 2000 puts 500 and then 1500 in the text.
            val alarmClockText = waterCompleteText + " " + hydratedAmount.formatWaterWithUnit(context.appConfig().waterUnit) + ". " +
                    targetWaterText + " " + remaining.formatWaterWithUnit(context.appConfig().waterUnit)
            val notificationTitle = context.getString(R.string.notification_title)
            val sdkVersion = Build.VERSION.SDK_INT
            val notificationMode = reminderSetting.notificationMode
            val stackTraceElements = Throwable().stackTrace
            val caller = stackTraceElements[1]

            // vibrationEnabled comes from isEnabled on a fresh settings read. It selects the
            // channel id and the vibration pattern in each branch.
            val vibrationEnabled = config.getReminderSetting().isEnabled
            // Only SILENT and AUTO_REMINDER post a notification; any other mode goes straight to
            // rescheduling.
            when (notificationMode) {
                ReminderChannel.SILENT -> {
                    // A channel's sound and vibration cannot be changed by the app after creation
                    // on Android O and later, so each vibration choice gets its own channel id.
                    val notificationChannelId = if (vibrationEnabled) "Silent Vibration" else "Silent No Vibration"
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        // Existing channels are deleted before this one is created; this happens
                        // only in the SILENT branch.
                        context.deleteNotificationChannels()

                        val channelName = notificationChannelId
                        val channelDescription = notificationChannelId

                        val channelImportance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel =
                            NotificationChannel(notificationChannelId, channelName, channelImportance)
                        notificationChannel.description = channelDescription
                        notificationChannel.lightColor = Color.GREEN
                        // Vibration is enabled on the channel in both cases; when the option is
                        // off the pattern is the single value 0, and the channel sound is null.
                        notificationChannel.enableVibration(true)
                        notificationChannel.setSound(null, null)

                        if (vibrationEnabled) {
                            notificationChannel.vibrationPattern =
                                longArrayOf(100, 200, 300, 400, 500)
                        } else {
                            notificationChannel.vibrationPattern =
                                longArrayOf(0)
                        }

                        notificationManager.createNotificationChannel(notificationChannel)
                    }

                    // On O and later the channel governs sound and vibration, so the builder's
                    // defaults, sound and vibrate calls take effect only on older versions.
                    val notification =
                        NotificationCompat.Builder(context, notificationChannelId)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(notificationTitle)
                            .setContentText(alarmClockText)
                            .setAutoCancel(true)
                            .setColor(ContextCompat.getColor(context, R.color.text_color))
                            .setLargeIcon(
                                Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(
                                        context.resources,
                                        R.drawable.water_drink
                                    ),
                                    128,
                                    128,
                                    false
                                )
                            )
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setDefaults(if (vibrationEnabled) Notification.DEFAULT_VIBRATE else 0)
                            .setSound(null)

                    // The pattern alternates off and on durations in milliseconds, starting with a
                    // 100 ms wait before the first vibration.
                    if (vibrationEnabled)
                        notification.setVibrate(longArrayOf(100, 200, 300, 400, 500))
                    else
                        notification.setVibrate(null)

                    // The tap intent and both actions are built from alarmId.
                    notification.setContentIntent(getDrinkPendingIntent(context, alarmId))
                    notification.addAction(getDenyAction(context, alarmId))
                    notification.addAction(getDrinkAction(context, alarmId))
                    val builtNotification = notification.build()
                    // FLAG_AUTO_CANCEL is ORed into the built notification's flags, keeping the
                    // flags already set.
                    builtNotification.flags = builtNotification.flags or Notification.FLAG_AUTO_CANCEL

                    // With the fixed id 1, a new reminder replaces one still showing, and
                    // DrinkReceiver cancels the same id.
                    notificationManager.notify(1, builtNotification)
                }

                ReminderChannel.AUTO_REMINDER -> {
                    // Unlike SILENT, this branch does not delete existing channels before creating
                    // its own.
                    val notificationChannelId = if (vibrationEnabled) "Auto Vibration" else "Auto No Vibration"

                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notification = NotificationCompat.Builder(context, notificationChannelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(notificationTitle)
                        .setContentText(alarmClockText)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(context, R.color.text_color))
                        .setLargeIcon(
                            Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    R.drawable.water_drink
                                ),
                                128,
                                128,
                                false
                            )
                        )
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(if (vibrationEnabled) Notification.DEFAULT_VIBRATE else 0)

                    if (vibrationEnabled)
                        notification.setVibrate(longArrayOf(100, 200, 300, 400, 500))
                    else
                        notification.setVibrate(null)

                    val uri = Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE +
                                "://" + context.applicationContext.packageName + "/" + R.raw.message
                    )
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        val channelName = notificationChannelId
                        val channelDescription = notificationChannelId

                        val channelImportance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel =
                            NotificationChannel(notificationChannelId, channelName, channelImportance)
                        notificationChannel.description = channelDescription
                        notificationChannel.lightColor = Color.GREEN
                        // Channel vibration follows the option here, and no pattern is set when it
                        // is off.
                        notificationChannel.enableVibration(vibrationEnabled)

                        if (vibrationEnabled) {
                            notificationChannel.vibrationPattern =
                                longArrayOf(100, 200, 300, 400, 500)
                        }

                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build()
                        notificationChannel.setSound(uri, audioAttributes)

                        notificationManager.createNotificationChannel(notificationChannel)
                    } else {
                        // Before O there is no channel, so the sound goes on the builder for the
                        // notification stream.
                        notification.setSound(uri, AudioManager.STREAM_NOTIFICATION)
                    }

                    notification.setContentIntent(getDrinkPendingIntent(context, alarmId))
                    notification.addAction(getDenyAction(context, alarmId))
                    notification.addAction(getDrinkAction(context, alarmId))
                    val builtNotification = notification.build()
                    builtNotification.flags = builtNotification.flags or Notification.FLAG_AUTO_CANCEL
                    notificationManager.notify(1, builtNotification)
                }

                else -> {}
            }

            // timeMode is read fresh: AUTO recomputes alarms through refreshAlarm, and any other
            // mode reschedules only the schedule matching alarmId.
            if (config.getReminderSetting().timeMode == ReminderTimeMode.AUTO) {
                context.refreshAlarm()
            } else {
                setAlarmByScheduleId(context, alarmId)
            }
            // Marker is posted after rescheduling, as it is at the end of the reset branch.
            EventBus.getDefault().post(Marker())
        }
    }
}
