/*
 * Drives the reminder alarms from start to finish under Robolectric. Each test arms alarms through
 * the app's refreshAlarm, fires the scheduled PendingIntent through the shadow AlarmManager, and
 * then reads notification 1 and its channel from the shadow NotificationManager. Drinks go
 * straight into the drink_info table, so the posted text has known totals, and settings go through
 * AppSettings and CollagePrefs before arming. Alarms are found by their PendingIntent request
 * code: AUTO and RESET for the automatic and reset alarms, and the schedule id for manual ones.
 * Arming and posting happen apart from the test thread, so every check first polls with waitUntil.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.home.HomeActivity;
import com.dorvetor.drinkwater.ui.splash.DrinkResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.database.converter.WaterUnit;
import app.database.schedule.ScheduleEntity;
import app.db.query.HydrationDaoImpl;
import app.db.query.InsertSettingCallable;
import app.model.catalog.CatalogWeek;
import app.model.catalog.Weekday;
import app.prefs.CollagePrefs;
import app.settings.AlarmReset;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.settings.ReminderSetting;
import app.settings.ReminderTimeMode;
import app.ui.TimeOfDay;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTest {
    /**
     * Request code of the automatic reminder's alarm; alarm lookups compare it with the
     * PendingIntent's request code.
     */
    private static final int AUTO = 1080;
    /**
     * Request code of the alarm that turns reminders back on after they were set to off.
     */
    private static final int RESET = 1090;
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void alarmPostsTodaysAmountAndWhatIsLeftThenArmsTheNextOne() throws Exception {
        // 500 ml drunk with 1000 ml still to drink means a 1500 ml goal, which the later checks
        // build on.
        drink(500);
        // Keeps the armed time so the re-armed alarm can be compared with it after firing.
        String next = arm(AUTO);

        Notification reminder = fire(AUTO);

        assertEquals("Time to drink water", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You have drunk 500 ml. Still to drink: 1000 ml", text(reminder));
        NotificationChannel channel = notifications.getNotificationChannel(reminder.getChannelId());
        assertEquals("Auto Vibration", channel.getId());
        // The auto channel has a sound and a five-step pattern, unlike the silent channel checked
        // in the next test.
        assertNotNull(channel.getSound());
        assertArrayEquals(new long[]{100, 200, 300, 400, 500}, channel.getVibrationPattern());
        // After firing, the alarm is set again for the same minute as when first armed; this is
        // polled because re-arming may land after the notification.
        waitUntil(() -> next.equals(alarmAt(AUTO)));
        assertEquals(next, alarmAt(AUTO));

        // Another 1500 ml makes 2000 ml against the 1500 ml goal, and the remainder shows 0 ml
        // rather than -500 ml.
        drink(1500);
        assertEquals("You have drunk 2000 ml. Still to drink: 0 ml", text(fire(AUTO)));
    }

    @Test
    public void silentReminderInFluidOuncesHasNoSoundAndVibratesOnlyWhenChosen() throws Exception {
        ReminderSetting setting = AppSettings.INSTANCE.getReminderSetting();
        // SILENT together with isEnabled false is reported by the channel id as no vibration.
        setting.notificationMode = ReminderChannel.SILENT;
        setting.isEnabled = false;
        AppSettings.INSTANCE.setReminderSetting(setting);
        // With the fl oz unit both amounts show one decimal; the stored 500 ml is 500 / 29.5735,
        // about 16.9 fl oz.
        CollagePrefs.getInstance().write("water_unit", WaterUnit.FL_OZ);
        drink(500);
        arm(AUTO);

        Notification reminder = fire(AUTO);

        assertEquals("You have drunk 16.9 fl oz. Still to drink: 33.0 fl oz", text(reminder));
        NotificationChannel channel = notifications.getNotificationChannel(reminder.getChannelId());
        assertEquals("Silent No Vibration", channel.getId());
        assertNull(channel.getSound());
        // Without vibration the channel still has a pattern: a single zero.
        assertArrayEquals(new long[]{0}, channel.getVibrationPattern());
    }

    @Test
    public void manualAlarmArmsThatSchedulesNextTime() throws Exception {
        // Schedule 5 is armed under its own id as the request code, not under AUTO.
        String next = arm(manualScheduleAt8());

        // Nothing has been drunk, so the whole 1500 ml goal is still to drink.
        assertEquals("You have drunk 0 ml. Still to drink: 1500 ml", text(fire(5)));

        waitUntil(() -> next.equals(alarmAt(5)));
        assertEquals(next, alarmAt(5));
    }

    @Test
    public void noReminderWhileOffAndTheResetAlarmTurnsRemindersBackOn() throws Exception {
        // Schedule 5 is armed before notifications are switched off, so the alarm exists but
        // should post nothing.
        arm(manualScheduleAt8());
        ReminderSetting setting = AppSettings.INSTANCE.getReminderSetting();
        setting.notificationMode = ReminderChannel.OFF;
        AppSettings.INSTANCE.setReminderSetting(setting);

        // While off, the alarm still ends up armed, yet notification 1 is never posted.
        shadowOf(alarms).fireAlarm(scheduled(5));
        waitUntil(() -> alarmAt(5) != null);
        assertNull(shadowOf(notifications).getNotification(1));

        // turnOffAlarm swaps schedule 5's alarm for the RESET one; the wait needs both conditions
        // so it cannot pass on the old state.
        AppExtensionsKt.turnOffAlarm(context);
        waitUntil(() -> alarmAt(RESET) != null && alarmAt(5) == null);
        // Firing RESET restores AUTO_REMINDER, re-arms schedule 5, clears the stored reset and
        // leaves no RESET alarm.
        shadowOf(alarms).fireAlarm(scheduled(RESET));
        waitUntil(() -> alarmAt(5) != null);
        assertEquals(ReminderChannel.AUTO_REMINDER, AppSettings.INSTANCE.getReminderSetting().notificationMode);
        assertNull(CollagePrefs.getInstance().read("key_reset_alarm", AlarmReset.class));
        assertNull(alarmAt(RESET));
    }

    @Test
    public void drinkActionClosesTheReminderAndHomeLogsTheDrink() throws Exception {
        drink(250);
        // Copies the 250 ml row, id included, into drink_recent, so the recent list has a drink
        // for the Drink action to log.
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO drink_recent (id, date, time, image_cup, capacity_ml, capacity_floz, hydration, description, timestamp)"
                        + " SELECT id, date, time, image_cup, capacity_ml, capacity_floz, hydration, description, timestamp FROM drink_info");
        arm(AUTO);
        Notification reminder = fire(AUTO);
        // Actions are read by index: 0 is Not now and 1 is Drink.
        assertEquals("Drink", reminder.actions[1].title.toString());

        // Sending the action opens DrinkResultActivity and removes the reminder; that screen then
        // starts Home and finishes.
        reminder.actions[1].actionIntent.send();

        Intent result = nextScreen();
        assertEquals(DrinkResultActivity.class.getName(), result.getComponent().getClassName());
        assertNull(shadowOf(notifications).getNotification(1));
        Activity drink = Robolectric.buildActivity(DrinkResultActivity.class, result).setup().get();
        Intent home = shadowOf(drink).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(drink.isFinishing());
        // Setting up Home logs the drink, so drink_info goes from one row to two, both 250 ml; the
        // logged amount matches the recent drink.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitUntil(() -> count("SELECT COUNT(*) FROM drink_info") == 2);
        assertEquals(2, count("SELECT COUNT(*) FROM drink_info WHERE capacity_ml = 250"));
    }

    @Test
    public void notNowOnlyClosesTheReminderAndATapDrinks() throws Exception {
        arm(AUTO);
        Notification reminder = fire(AUTO);
        assertEquals("Not now", reminder.actions[0].title.toString());

        // Not now only cancels notification 1 and starts no activity.
        reminder.actions[0].actionIntent.send();
        waitUntil(() -> shadowOf(notifications).getNotification(1) == null);
        assertNull(shadowOf(notifications).getNotification(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Tapping the content intent of a freshly fired reminder opens DrinkResultActivity and
        // removes the notification.
        fire(AUTO).contentIntent.send();
        assertEquals(DrinkResultActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertNull(shadowOf(notifications).getNotification(1));
    }

    /** Arms the alarms as the app does; returns when the given one is set. */
    private String arm(int id) throws InterruptedException {
        AppExtensionsKt.refreshAlarm(context);
        waitUntil(() -> alarmAt(id) != null);
        // Returns the trigger time as yyyy-MM-dd HH:mm, so callers can compare it with the time
        // the alarm gets after firing.
        return alarmAt(id);
    }

    /** Lets the alarm go off as the system does; returns the reminder it posts. */
    private Notification fire(int id) throws InterruptedException {
        waitUntil(() -> alarmAt(id) != null);
        // Cancels any earlier reminder first, so the wait below only ends on the one this alarm
        // posts.
        notifications.cancel(1);
        // The wait above makes sure scheduled finds the alarm rather than returning null.
        shadowOf(alarms).fireAlarm(scheduled(id));
        waitUntil(() -> shadowOf(notifications).getNotification(1) != null);
        return shadowOf(notifications).getNotification(1);
    }

    /** Manual reminders, with schedule 5 at 08:00 every day; returns its id. */
    private static int manualScheduleAt8() throws InterruptedException {
        ReminderSetting setting = AppSettings.INSTANCE.getReminderSetting();
        // Only the time mode changes; the other reminder settings keep their stored values.
        setting.timeMode = ReminderTimeMode.MANUAL;
        AppSettings.INSTANCE.setReminderSetting(setting);
        CatalogWeek everyDay = new CatalogWeek();
        // Every Weekday value, so the schedule recurs each day.
        everyDay.days.addAll(Arrays.asList(Weekday.values()));
        // Off the main thread, as Room asks.
        Thread insert = new Thread(() -> new InsertSettingCallable((HydrationDaoImpl) AppDatabase.instance.getDao(),
                new ScheduleEntity(5, new TimeOfDay(8, 0), true, everyDay)).call());
        insert.start();
        insert.join();
        // The returned id is a literal and must match the ScheduleEntity id above.
        return 5;
    }

    /**
     * Linear search of the shadow's alarms by PendingIntent request code; returns the first match,
     * or null when none is armed.
     */
    private ShadowAlarmManager.ScheduledAlarm scheduled(int id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == id) {
                return alarm;
            }
        }
        return null;
    }

    private String alarmAt(int id) {
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled(id);
        // Formats the trigger time to the minute in the default time zone; null when no alarm has
        // this request code, which the waits read as not yet armed.
        return alarm == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(alarm.triggerAtTime));
    }

    private static Intent nextScreen() throws InterruptedException {
        // A one-element array lets the lambda hand out the intent; getNextStartedActivity takes
        // the intent off the queue, so the value caught during polling is the one returned.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Notification reminder) {
        return reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Inserts one drink for today at 07:00 with hydration 100 through raw SQL, storing ml and its
     * fl oz value ml / 29.5735; for 500 ml that is about 16.907.
     */
    private static void drink(double ml) {
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO drink_info (date, time, image_cup, capacity_ml, capacity_floz, hydration, description, timestamp) VALUES (?, ?, ?, ?, ?, 100, '', 0)",
                new Object[]{new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "{\"hour\":7,\"minute\":0}",
                        "watericon/water/ic_water_3.png", ml, ml / 29.5735});
    }
}
