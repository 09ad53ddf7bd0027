/*
 * Covers the reminder screens and the alarm schedule they produce. Tests move the local clock with
 * clockAt and change ReminderSetting, either through AppSettings or by clicking ReminderActivity
 * and ManualReminderActivity. They store manual schedules through InsertSettingCallable. Every
 * armed alarm, keyed by request code and formatted as local yyyy-MM-dd HH:mm, is then compared
 * with an expected map built by map and day. clockAt changes the JVM default time zone, so
 * restoreClock puts the original back after each test. Room work and alarm arming run apart from
 * the test thread, so checks poll with waitUntil before asserting.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.home.HomeActivity;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;
import com.dorvetor.drinkwater.ui.reminder.ReminderActivity;
import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualReminderActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTest {
    /**
     * Request codes of the automatic reminder alarm and of the alarm that ends an off period;
     * manual schedules use their own ids.
     */
    private static final int AUTO = 1080;
    private static final int RESET = 1090;
    /**
     * Checkbox ids indexed by Weekday ordinal, so their order must follow the order of that enum.
     */
    private static final int[] DAY_BOXES = {R.id.cbMon, R.id.cbTue, R.id.cbWed, R.id.cbThu, R.id.cbFri, R.id.cbSat, R.id.cbSun};
    /**
     * Captured at class load, before any test moves the clock, so restoreClock can put it back.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreClock() {
        // clockAt replaces the JVM-wide default zone; without this step, later tests would run on
        // a shifted clock.
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void screenShowsTheSavedSetting() throws Exception {
        ReminderSetting setting = setting();
        setting.notificationMode = ReminderChannel.SILENT;
        setting.scheduleTime.wakeupTime = new TimeOfDay(8, 0);
        setting.scheduleTime.bedTime = new TimeOfDay(21, 30);
        // isEnabled false is shown by the vibration switch, which is checked last.
        setting.intervalMinutes = 90;
        setting.isEnabled = false;
        AppSettings.INSTANCE.setReminderSetting(setting);

        Activity screen = openReminders();

        assertTrue(screen.findViewById(R.id.ivAlarmSilent).isSelected());
        assertEquals("Silent", text(screen, R.id.tvReminderNotificationMode));
        assertEquals("08:00-21:30", text(screen, R.id.tvReminderTime));
        assertEquals("Every 90 minutes", text(screen, R.id.tvIntervalTime));
        assertFalse(((SwitchCompat) screen.findViewById(R.id.switchVibration)).isChecked());
    }

    @Test
    public void offCancelsTheAlarmsUntilTomorrowAndSilentOrAutoReArm() throws Exception {
        // At 12:05 the automatic alarm is armed for 12:30.
        clockAt(12, 5);
        Activity screen = openReminders();

        screen.findViewById(R.id.ivAlarmSilent).performClick();
        // Silent keeps the automatic alarm, and the map must hold only that alarm.
        waitForAlarms(map(AUTO, day(0, "12:30")));
        assertEquals(ReminderChannel.SILENT, setting().notificationMode);

        screen.findViewById(R.id.ivAlarmOff).performClick();
        // Off leaves only the RESET alarm at tomorrow's midnight and stores tomorrow's date, the
        // first ten characters of that expected time, as the reset day.
        waitForAlarms(map(RESET, day(1, "00:00")));
        assertEquals(ReminderChannel.OFF, setting().notificationMode);
        assertEquals(day(1, "00:00").substring(0, 10), CollagePrefs.getInstance().read("key_reset_alarm", AlarmReset.class).dayReset);

        // Going back to auto drops RESET and re-arms the 12:30 alarm.
        screen.findViewById(R.id.ivAlarmAuto).performClick();
        waitForAlarms(map(AUTO, day(0, "12:30")));
        assertEquals(ReminderChannel.AUTO_REMINDER, setting().notificationMode);
    }

    @Test
    public void manualModeNeedsConfirmingAndListsTodaysTimes() throws Exception {
        clockAt(12, 5);
        // At 12:05, schedule 1 at 08:00 has passed and rings tomorrow, schedule 2 at 14:00 rings
        // today, and inactive schedule 3 gets no alarm.
        schedule(1, 8, true, Weekday.values());
        schedule(2, 14, true, Weekday.values());
        schedule(3, 16, false, Weekday.values());
        Activity screen = openReminders();

        screen.findViewById(R.id.lnChangeModeReminder).performClick();
        // Cancelling the confirmation dialog leaves the time mode on AUTO.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertEquals(ReminderTimeMode.AUTO, setting().timeMode);

        screen.findViewById(R.id.lnChangeModeReminder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        waitForAlarms(map(1, day(1, "08:00"), 2, day(0, "14:00")));
        assertEquals(ReminderTimeMode.MANUAL, setting().timeMode);
        // The list loads apart from the alarms, so the label may follow them a little later.
        waitUntil(() -> text(screen, R.id.tvReminderTime).equals("08:00, 14:00..."));
        assertEquals("08:00, 14:00...", text(screen, R.id.tvReminderTime));
        // Every resume emits the setting again; the list keeps one observer.
        ReminderViewModel model = ((ReminderActivity) screen).reminderFragment.getViewModel();
        model.refreshSetting();
        shadowOf(Looper.getMainLooper()).idle();
        model.refreshSetting();
        shadowOf(Looper.getMainLooper()).idle();
        // Two further emissions must not add observers to reminderList.
        assertEquals(1, observers(model.reminderList));
        screen.findViewById(R.id.ivEditReminder).performClick();
        // In manual mode the edit button opens the manual list instead of the auto-window popup.
        assertEquals(ManualReminderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A third tap goes back to AUTO without a dialog, and the manual alarms are replaced by
        // the 12:30 automatic one.
        screen.findViewById(R.id.lnChangeModeReminder).performClick();
        waitForAlarms(map(AUTO, day(0, "12:30")));
        assertEquals(ReminderTimeMode.AUTO, setting().timeMode);
    }

    @Test
    public void editingTheAutoWindowSavesItAndReArms() throws Exception {
        clockAt(12, 5);
        Activity screen = openReminders();
        // The window editor's rows live in a popup held by the fragment, so they are found through
        // it; the time picker and OK are found on the activity.
        View popup = ((ReminderActivity) screen).reminderFragment.getInfoView().popupView;

        screen.findViewById(R.id.ivEditReminder).performClick();
        popup.findViewById(R.id.lnWakeupTime).performClick();
        pickTime(screen, 13, 0);
        popup.findViewById(R.id.lnBedTime).performClick();
        pickTime(screen, 20, 0);
        // The interval row shows an edit field; 45 is typed into it and saved with OK.
        popup.findViewById(R.id.lnRepeatTime).performClick();
        ((TextView) screen.findViewById(R.id.edtInterval)).setText("45");
        screen.findViewById(R.id.tvOK).performClick();

        // At 12:05, with the window now opening at 13:00, the next reminder moves to 13:30 today.
        waitForAlarms(map(AUTO, day(0, "13:30")));
        waitUntil(() -> text(screen, R.id.tvIntervalTime).equals("Every 45 minutes"));
        assertEquals("13:00-20:00", text(screen, R.id.tvReminderTime));
        // The three saved values are joined in one string so a single assert covers them all.
        assertEquals("13:00-20:00 45", setting().scheduleTime.wakeupTime.format() + "-" + setting().scheduleTime.bedTime.format() + " " + setting().intervalMinutes);
    }

    @Test
    public void vibrationSwitchIsSaved() throws Exception {
        Activity screen = openReminders();
        SwitchCompat vibration = screen.findViewById(R.id.switchVibration);
        // The switch starts checked under the default setting, and one click turns isEnabled off.
        assertTrue(vibration.isChecked());

        vibration.performClick();

        waitUntil(() -> !setting().isEnabled);
        assertFalse(setting().isEnabled);
    }

    @Test
    public void addingAManualReminderTakesATimeThenItsDaysAndArmsIt() throws Exception {
        clockAt(12, 5);
        // Only the time mode switches to MANUAL; no schedules exist yet.
        manualMode();
        Activity screen = Robolectric.buildActivity(ManualReminderActivity.class, new Intent(context, ManualReminderActivity.class)).setup().get();

        screen.findViewById(R.id.ivAddManualReminder).performClick();
        pickTime(screen, 14, 0);
        // The stored days below lack only tomorrow, so this click drops tomorrow; the alarm is
        // still today because 14:00 is still to come.
        screen.findViewById(DAY_BOXES[weekday(1).ordinal()]).performClick();
        screen.findViewById(R.id.tvOK).performClick();

        waitForAlarms(map(1, day(0, "14:00")));
        List<Weekday> days = new ArrayList<>(Arrays.asList(Weekday.values()));
        days.remove(weekday(1));
        assertEquals("14:00 1 " + days, stored(1));
        ((SwitchCompat) row(screen, 0).findViewById(R.id.switchActive)).performClick();
        waitForAlarms(new HashMap<>());
        assertEquals("14:00 0 " + days, stored(1));
    }

    @Test
    public void editingOrDeletingManualRemindersMovesOrCancelsTheirAlarms() throws Exception {
        // At 10:05, schedules 1 to 4 at 8 + 3 × id give 11:00, 14:00, 17:00 and 20:00, all still
        // to come today.
        clockAt(10, 5);
        manualMode();
        for (int id = 1; id <= 4; id++) {
            schedule(id, 8 + 3 * id, true, Weekday.values());
        }
        AppExtensionsKt.refreshAlarm(context);
        waitForAlarms(map(1, day(0, "11:00"), 2, day(0, "14:00"), 3, day(0, "17:00"), 4, day(0, "20:00")));
        Activity screen = Robolectric.buildActivity(ManualReminderActivity.class, new Intent(context, ManualReminderActivity.class)).setup().get();
        // Waits for all four rows before tapping rows by position.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rcvManualReminder)).getAdapter().getItemCount() == 4);

        // Tapping a row opens its popup menu, and menu picks the item by its title.
        row(screen, 0).performClick();
        menu(screen, "Set time");
        pickTime(screen, 13, 15);
        waitForAlarms(map(1, day(0, "13:15"), 2, day(0, "14:00"), 3, day(0, "17:00"), 4, day(0, "20:00")));
        row(screen, 1).performClick();
        menu(screen, "Edit days");
        // Unticking today's box makes tomorrow the next day for schedule 2.
        screen.findViewById(DAY_BOXES[weekday(0).ordinal()]).performClick();
        screen.findViewById(R.id.tvOK).performClick();
        waitForAlarms(map(1, day(0, "13:15"), 2, day(1, "14:00"), 3, day(0, "17:00"), 4, day(0, "20:00")));
        assertFalse(stored(2).contains(weekday(0).name()));

        row(screen, 2).performClick();
        // Deleting from the menu removes schedule 3 and only its alarm.
        menu(screen, "Delete");
        waitForAlarms(map(1, day(0, "13:15"), 2, day(1, "14:00"), 4, day(0, "20:00")));
        // Moved onto 14:00, it takes the reminder there and its days; one alarm rings at 14:00.
        row(screen, 0).performClick();
        menu(screen, "Set time");
        pickTime(screen, 14, 0);
        waitForAlarms(map(1, day(0, "14:00"), 4, day(0, "20:00")));
        // A long click starts selection; the delete icon and its confirmation remove schedule 1,
        // leaving schedule 4 as the only row and alarm.
        row(screen, 0).performLongClick();
        screen.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitForAlarms(map(4, day(0, "20:00")));
        assertEquals(1, count("SELECT COUNT(*) FROM schedule"));
    }

    /** Manual schedules ring at their time on the next of their weekdays, today included while the time is to come. */
    @Test
    public void manualScheduleRingsOnItsNextWeekday() throws Exception {
        clockAt(12, 5);
        manualMode();
        // At 12:05: schedule 1's 10:00 has passed and today is its only day, so it rings a week
        // on; schedule 2's 14:00 rings today; schedule 3 rings on the nearer of its days, two days
        // on; inactive schedule 4 gets nothing.
        schedule(1, 10, true, weekday(0));
        schedule(2, 14, true, weekday(0));
        schedule(3, 9, true, weekday(2), weekday(5));
        schedule(4, 15, false, Weekday.values());

        AppExtensionsKt.refreshAlarm(context);

        waitForAlarms(map(1, day(7, "10:00"), 2, day(0, "14:00"), 3, day(2, "09:00")));
    }

    /** The automatic reminder comes every interval inside the wake-up window, else the next morning. */
    @Test
    public void autoReminderFallsInsideTheWindowOrTomorrowMorning() throws Exception {
        clockAt(22, 30);
        // 22:30 is after the window, so the next reminder is at 07:30 tomorrow.
        assertEquals(day(1, "07:30"), nextAutoAlarm());

        clockAt(12, 5);
        // With no drink today, the reminder at 12:05 lands at 12:30.
        assertEquals(day(0, "12:30"), nextAutoAlarm());
        drink(11, 40, 300);
        // After a drink at 11:40 the reminder moves to 12:40, one hour after that drink.
        assertEquals(day(0, "12:40"), nextAutoAlarm());
        drink(11, 50, 1500);
        // A 1500 ml drink brings today's total to 1800 ml, and the reminder moves to tomorrow
        // morning.
        assertEquals(day(1, "07:30"), nextAutoAlarm());
    }

    /** With a bed time past midnight, the reminders go on after midnight until bed time. */
    @Test
    public void autoReminderGoesOnPastMidnightUntilALateBedTime() throws Exception {
        ReminderSetting setting = setting();
        // A bed time of 02:00 carries the window past midnight.
        setting.scheduleTime.bedTime = new TimeOfDay(2, 0);
        AppSettings.INSTANCE.setReminderSetting(setting);
        clockAt(0, 30);
        drink(0, 20, 300);

        // At 00:30, still inside the window, the reminder comes one hour after the 00:20 drink, as
        // the 11:40 drink led to 12:40 above.
        assertEquals(day(0, "01:20"), nextAutoAlarm());
    }

    /** Boot rebuilds the alarms, keeps reminders off while the stored reset day is to come, and ends a reset that is due. */
    @Test
    public void bootRebuildsTheAlarmsFromTheSavedSetting() throws Exception {
        clockAt(12, 5);
        // A boot broadcast with no stored reset arms the 12:30 automatic alarm.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitForAlarms(map(AUTO, day(0, "12:30")));

        // A reset day of tomorrow keeps reminders off, so only the RESET alarm at tomorrow's
        // midnight is armed.
        AppSettings.INSTANCE.setAlarmReset(new AlarmReset(true, day(1, "")));
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitForAlarms(map(RESET, day(1, "00:00")));

        // A reset day of today is due, so boot clears it and re-arms the automatic alarm; the mode
        // afterwards is SILENT.
        AppSettings.INSTANCE.setAlarmReset(new AlarmReset(true, day(0, "")));
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitForAlarms(map(AUTO, day(0, "12:30")));
        assertNull(CollagePrefs.getInstance().read("key_reset_alarm", AlarmReset.class));
        assertEquals(ReminderChannel.SILENT, setting().notificationMode);
    }

    @Test
    public void clockChangeMovesHomeToToday() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeViewModel model = home.homeFragment.getHomeViewModel();
        // Moves the shown day three days back so the broadcast has something to correct.
        model.selectedDate.add(Calendar.DAY_OF_MONTH, -3);

        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));

        // Compares dates only, since day with an empty time trims to yyyy-MM-dd.
        waitUntil(() -> day(0, "").equals(day(model.selectedDate, "")));
        assertEquals(day(0, ""), day(model.selectedDate, ""));
    }

    private Activity openReminders() throws InterruptedException {
        // As Home's drawer opens it.
        Activity screen = Robolectric.buildActivity(ReminderActivity.class, new Intent(context, ReminderActivity.class)).setup().get();
        // The mode label fills in once the setting has loaded; tests click only after that.
        waitUntil(() -> text(screen, R.id.tvReminderNotificationMode).length() > 0);
        return screen;
    }

    private static ReminderSetting setting() {
        return AppSettings.INSTANCE.getReminderSetting();
    }

    private static void manualMode() {
        ReminderSetting setting = setting();
        // Only the time mode changes; schedules are stored separately.
        setting.timeMode = ReminderTimeMode.MANUAL;
        AppSettings.INSTANCE.setReminderSetting(setting);
    }

    /** Moves the local clock to hour:minute today (a few seconds past) through the default time zone. */
    private static void clockAt(int hour, int minute) {
        // Milliseconds in a day; the offset is taken modulo this value.
        long day = 24 * 3600_000L;
        // The offset that makes local time equal hour:minute now: the target time of day minus
        // UTC's time of day, kept between 0 and one day. For example, at 09:00:03 UTC with a 12:05
        // target, (12:05 − 09:00:03 + 24h) % 24h = 3:04:57.
        long offset = (hour * 3600_000L + minute * 60_000L - System.currentTimeMillis() % day + day) % day;
        // An offset past half a day is replaced by the equal negative one, so the zone stays
        // within twelve hours of UTC; the local date may then differ from UTC's.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
    }

    private static String day(int offset, String time) {
        // Counts from today in the current default zone, so it follows clockAt.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, offset);
        return day(date, time);
    }

    private static String day(Calendar date, String time) {
        // trim drops the trailing space when time is empty, leaving only yyyy-MM-dd.
        return (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()) + " " + time).trim();
    }

    private static Weekday weekday(int offset) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, offset);
        // Weekday of the day offset days from today, in the zone clockAt set.
        return Weekday.Companion.fromDayOfWeek(date.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Builds the expected alarms from id, time pairs; ids must be Integers and the arguments must
     * come in pairs, or the casts or the index throw.
     */
    private static Map<Integer, String> map(Object... idsAndTimes) {
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < idsAndTimes.length; i += 2) {
            map.put((Integer) idsAndTimes[i], (String) idsAndTimes[i + 1]);
        }
        return map;
    }

    /** The armed alarms: request code and local time. */
    private Map<Integer, String> alarms() {
        Map<Integer, String> alarms = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Keyed by request code, so two alarms sharing one code would collapse into a single
            // entry.
            alarms.put(shadowOf(alarm.operation).getRequestCode(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(alarm.triggerAtTime)));
        }
        return alarms;
    }

    private void waitForAlarms(Map<Integer, String> expected) throws InterruptedException {
        // The whole map must match, so an extra or leftover alarm fails as surely as a wrong time.
        waitUntil(() -> alarms().equals(expected));
        assertEquals(expected, alarms());
    }

    private String nextAutoAlarm() throws InterruptedException {
        // Cancels the current AUTO alarm first, so the wait below only ends on the one
        // refreshAlarm sets for the present clock and drinks.
        AppExtensionsKt.cancelAlarm(context, AUTO);
        AppExtensionsKt.refreshAlarm(context);
        waitUntil(() -> alarms().containsKey(AUTO));
        return alarms().get(AUTO);
    }

    /** Stored as the app stores one, off the main thread as Room asks. */
    private static void schedule(int id, int hour, boolean active, Weekday... days) throws Exception {
        CatalogWeek week = new CatalogWeek();
        week.days.addAll(Arrays.asList(days));
        // Schedules made here are always on the hour.
        ScheduleEntity schedule = new ScheduleEntity(id, new TimeOfDay(hour, 0), active, week);
        Thread insert = new Thread(() -> new InsertSettingCallable((HydrationDaoImpl) AppDatabase.instance.getDao(), schedule).call());
        insert.start();
        insert.join();
    }

    private static String stored(int id) {
        // Reads one schedule row raw and renders it as time, active flag and days through the
        // DAO's converters; the id is expected to exist.
        try (android.database.Cursor row = AppDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT time, active, days FROM schedule WHERE id = ?", new Object[]{id})) {
            row.moveToFirst();
            HydrationDaoImpl dao = (HydrationDaoImpl) AppDatabase.instance.getDao();
            return dao.timeConverter.deserialize(row.getString(0)).format() + " " + row.getInt(1) + " " + dao.daysConverter.toWeekdays(row.getString(2)).days;
        }
    }

    /**
     * Logs a drink for today at the given time, in the JSON time form the app stores, with fl oz
     * derived as ml / 29.5735.
     */
    private static void drink(int hour, int minute, double ml) {
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO drink_info (date, time, image_cup, capacity_ml, capacity_floz, hydration, description, timestamp) VALUES (?, ?, ?, ?, ?, 100, '', 0)",
                new Object[]{day(0, ""), "{\"hour\":" + hour + ",\"minute\":" + minute + "}", "watericon/water/ic_water_3.png", ml, ml / 29.5735});
    }

    private static void pickTime(Activity screen, int hour, int minute) {
        // Sets the shared timePicker and confirms it; callers open the picker first.
        TimePicker picker = screen.findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        screen.findViewById(R.id.tvOk).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View row(Activity screen, int position) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rcvManualReminder);
        waitUntil(() -> false);
        // Lays the list out at 1000 by 2000 so its rows exist as children; getChildAt counts child
        // views on screen, so position means the row's place there.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    /** Taps the item with this title in the popup menu the screen shows last. */
    private static void menu(Activity screen, String title) {
        // Views the shadow window manager has added; the popup menu is taken to be the last one.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        ListView items = find(windows.get(windows.size() - 1));
        for (int i = 0; i < items.getCount(); i++) {
            // Compares the item's text with the title, and clicks every item that matches.
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
            }
        }
    }

    /**
     * Reads LiveData's private mObservers map to count its observers; this depends on that
     * androidx field name.
     */
    private static int observers(LiveData<?> data) throws ReflectiveOperationException {
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(data)).size();
    }

    /**
     * Depth-first search for the first ListView at or under view, returning null when there is
     * none; a view that is not a group has no children to visit.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
