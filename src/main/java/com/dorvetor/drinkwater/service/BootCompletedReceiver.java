package com.dorvetor.drinkwater.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.CollagePrefs;
import app.settings.AlarmReset;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.settings.ReminderSetting;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on device boot and decides from the stored alarm reset whether reminders are rebuilt or
 * turned off.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // Stays 1 unless the stored reset day is still to come (after today); 1 selects the refresh
    // branch.
    int shouldRefresh = 1;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    // Any other broadcast action is ignored.
    if (Intrinsics.areEqual(Intent.ACTION_BOOT_COMPLETED, intent.getAction())) {
      AlarmReset alarmReset = CollagePrefs.Companion.getInstance().read("key_reset_alarm",
          AlarmReset.class);
      if (alarmReset != null && alarmReset.isEnabled) {
        Calendar calendar = Calendar.getInstance();
        Calendar resetDay;
        try {
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
              Locale.getDefault());
          Calendar parsedDay = Calendar.getInstance();
          Intrinsics.checkNotNullExpressionValue(parsedDay, "calendar");
          // The stored day is written as yyyy-MM-dd (turnOffAlarm); an unreadable one makes the
          // catch below substitute the current time.
          Date resetDate = simpleDateFormat.parse(alarmReset.dayReset);
          if (resetDate == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          parsedDay.setTime(resetDate);
          resetDay = parsedDay;
        } catch (Exception e) {
          // An unreadable reset date falls back to the current time
          e.toString();
          StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
          resetDay = Calendar.getInstance();
          Intrinsics.checkNotNullExpressionValue(resetDay, "Calendar.getInstance()");
        }
        // Comparing yyyyMMdd as integers orders by calendar day and ignores the time of day.
        int resetDayNumber = Integer.parseInt(AppExtensionsKt.formatDate(resetDay, "yyyyMMdd"));
        Intrinsics.checkNotNullExpressionValue(calendar, "currentCalendar");
        // A reset day after today means reminders are still off for today, so they are turned off
        // again; today or earlier, including an unreadable date, ends the reset and refreshes them.
        if (resetDayNumber > Integer.parseInt(AppExtensionsKt.formatDate(calendar, "yyyyMMdd"))) {
          shouldRefresh = 0;
        }
        if (shouldRefresh != 0) {
          AppSettings settings = AppSettings.INSTANCE;
          // The reset is cleared and reminders set to silent before the refresh is launched.
          settings.setAlarmReset(null);
          ReminderSetting reminderSetting = settings.getReminderSetting();
          reminderSetting.setNotificationMode(ReminderChannel.SILENT);
          
          settings.setReminderSetting(reminderSetting);
          Intrinsics.checkNotNullParameter(context, "$this$refreshAlarm");
          AppExtensionsKt.refreshAlarm(context);
        } else {
          Intrinsics.checkNotNullParameter(context, "$this$turnOffAlarm");
          AppExtensionsKt.turnOffAlarm(context);
        }
        
      } else {
        // With no stored reset, or a disabled one, alarms are simply rebuilt.
        Intrinsics.checkNotNullParameter(context, "$this$refreshAlarm");
        AppExtensionsKt.refreshAlarm(context);
        return;
      }
    }
  }
}
