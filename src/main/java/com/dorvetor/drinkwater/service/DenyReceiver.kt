/*
 * Reacts to the broadcast by cancelling notification id 1 through NotificationManager; the
 * intent's content is never read.
 */
package com.dorvetor.drinkwater.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Handles the deny action of a reminder: removes the notification and logs nothing.
 */
class DenyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context there is no way to reach the notification service, so the broadcast
        // is ignored.
        if (context == null) {
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 1 matches the id AlarmReceiver posts reminders with.
        notificationManager.cancel(1)
    }
}
