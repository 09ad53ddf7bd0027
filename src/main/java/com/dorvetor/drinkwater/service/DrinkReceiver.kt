/*
 * Handles the drink action of a reminder by cancelling the notification posted under id 1. It then
 * opens DrinkResultActivity with FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
 * receiver's context requires.
 */
package com.dorvetor.drinkwater.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorvetor.drinkwater.ui.splash.DrinkResultActivity

class DrinkReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        intent?.getIntExtra("extra_alarm_id", -1)
        notificationManager.cancel(1)

        val intentDrink = Intent(context, DrinkResultActivity::class.java)
        intentDrink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intentDrink)
    }
}
