/*
 * Exercises Home's dashboard, drink grid, overlays, drawer, ad hooks and back handling under
 * Robolectric. Each test seeds preferences and calls open, which stores the activity and its
 * HomeFragment in fields read by every other helper; a later open replaces them. Drinks are logged
 * the way the cup chooser returns them, by feeding a result intent back to Home. Each action is
 * followed by waitUntil or settle, so saves and view updates finish before the views, database
 * rows, scheduled alarms or dialogs are checked.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkActivity;
import com.dorvetor.drinkwater.ui.history.HistoryActivity;
import com.dorvetor.drinkwater.ui.home.HomeActivity;
import com.dorvetor.drinkwater.ui.profile.ProfileActivity;
import com.dorvetor.drinkwater.ui.reminder.ReminderActivity;
import com.dorvetor.drinkwater.ui.report.ReportActivity;
import com.dorvetor.drinkwater.widget.ProgressGradient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.ads.InterstitialAdManager;
import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.drink.view.AdjustWaterDialog;
import app.drink.view.NumberEditView;
import app.drink.view.RateDialog;
import app.drink.view.RatingPreferences;
import app.home.HomeFragment;
import app.home.RefreshDataAlarmTime;
import app.model.catalog.CatalogDrink;
import app.model.catalog.DrinkInfo;
import app.prefs.CollagePrefs;
import app.settings.AppSettings;
import app.settings.ReminderChannel;
import app.settings.WeightValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's jobs, each from HomeActivity as the splash opens it on a later run. */
public class HomeTest extends AppTest {
    /**
     * Formats the yyyy-MM-dd strings that the date columns are queried by.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Set by open and replaced by each later open.
     */
    private HomeActivity home;
    private HomeFragment fragment;

    @Test
    public void dashboardShowsTheDaysDrinksAgainstItsTargetInTheUsersUnit() throws Exception {
        // Written before open, so Home reads fluid ounces from the start.
        CollagePrefs.getInstance().write("water_unit", WaterUnit.FL_OZ);
        open(true);
        // 591.47 + 295.735 ml is 887.205 ml, which the dashboard shows as 30.0 fl oz.
        pick(591.47);
        pick(295.735);

        assertEquals("30.0 fl oz", text(R.id.tvDrinkProgress));
        assertEquals("69.9 fl oz", text(R.id.tvDrinkTarget));
        assertEquals("30.0 fl oz", text(R.id.tvNavDrinkProgress));
        // 30.0 of 69.9 is about 42.9%, and the bar holds 42, so the fraction is dropped.
        assertEquals(42, ((ProgressGradient) home.findViewById(R.id.progressDrinkComplete)).getProgress());
        // Tile 1 holds the second cup, 10.0 fl oz, so the grid keeps drinks in the order they were
        // logged.
        assertEquals("10.0 fl oz", tile(1, R.id.tvCapacity));
        // Two drinks plus a trailing alarm tile make three items.
        assertEquals(3, fragment.historyAdapter.getItemCount());
        assertTrue(fragment.historyAdapter.items.get(2) instanceof RefreshDataAlarmTime);
        // The alarm icon is unselected here; the reminder test shows it selected once reminders
        // are off.
        assertFalse(tileView(2).findViewById(R.id.ivAlarm).isSelected());
        assertEquals("watericon/water/ic_water_2.png", fragment.getHomeViewModel().recentDrinkLive.getValue().imageCup);
    }

    @Test
    public void addRepeatsTheLastDrinkOrOpensTheCupChooserAndAsksForAnAdEveryFifthTap() throws Exception {
        open(true);
        home.findViewById(R.id.ivAdd).performClick();
        // With no last drink yet, add opens the chooser and logs nothing until a result comes
        // back.
        Intent chooser = nextScreen(home);
        assertEquals(ChooseDrinkActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(0, count("SELECT COUNT(*) FROM drink_info"));
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("Cup", cup(250)));
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("250 ml"));

        // A last drink now exists, so add logs it again directly: a second row, 500 ml, and no
        // screen started.
        home.findViewById(R.id.ivAdd).performClick();
        waitUntil(() -> count("SELECT COUNT(*) FROM drink_info") == 2);
        settle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("500 ml", text(R.id.tvDrinkProgress));

        // The stored tap count is 5 and the callback is cleared, so a non-null callback afterwards
        // shows this tap asked for an interstitial. The drink is still logged and the count moves
        // to 6.
        CollagePrefs.getInstance().write("key_count_add_water", 5);
        InterstitialAdManager.instance.callback = null;
        home.findViewById(R.id.ivAdd).performClick();
        assertNotNull(InterstitialAdManager.instance.callback);
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("750 ml"));
        assertEquals("750 ml", text(R.id.tvDrinkProgress));
        assertEquals(6, (int) CollagePrefs.getInstance().read("key_count_add_water", int.class));
    }

    @Test
    public void chosenCupIsLoggedAndBecomesTheLastDrink() throws Exception {
        open(true);
        home.findViewById(R.id.ivChangeCup).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseDrinkActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("Cup", cup(330)));
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("330 ml"));

        // The date filter counts only today's drink.
        assertEquals(1, count("SELECT COUNT(*) FROM drink_info WHERE capacity_ml = 330 AND date = ?", today()));
        // The last-drink table's row with id 1 now holds the 330 ml cup.
        assertEquals(1, count("SELECT COUNT(*) FROM drink_recent WHERE id = 1 AND capacity_ml = 330"));
        assertEquals("330 ml", text(R.id.tvDrinkProgress));
    }

    @Test
    public void drinkInTheGridIsEditedOrDeletedAndTheTotalsFollow() throws Exception {
        open(true);
        pick(200);
        pick(300);
        // Tile 0 is the first cup, 200 ml; changing it to 450 makes 450 + 300 = 750.
        tileView(0).performClick();
        TextView capacity = home.findViewById(R.id.edtCapacity);
        assertEquals("200", capacity.getText().toString());
        capacity.setText("450");
        fragment.getDrinkInfoView().findViewById(R.id.tvOK).performClick();
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("750 ml"));
        assertEquals("750 ml", text(R.id.tvDrinkProgress));
        assertEquals("450 ml", tile(0, R.id.tvCapacity));
        assertEquals(1, count("SELECT COUNT(*) FROM drink_info WHERE capacity_ml = 450"));

        // Tile 1 is the 300 ml drink; deleting it leaves 450 and removes the editor from the
        // container.
        tileView(1).performClick();
        fragment.getDrinkInfoView().findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("450 ml"));
        assertEquals("450 ml", text(R.id.tvDrinkProgress));
        assertEquals(0, count("SELECT COUNT(*) FROM drink_info WHERE capacity_ml = 300"));
        assertEquals(-1, container().indexOfChild(fragment.getDrinkInfoView()));
    }

    @Test
    public void targetEditorSavesTheDaysTargetAndTheDashboardFollows() throws Exception {
        CollagePrefs.getInstance().write("sex_unit", Sex.FEMALE);
        open(true);
        home.findViewById(R.id.idAdjustment).performClick();
        AdjustWaterDialog editor = fragment.getEditTargetView();
        // 2100 ml is the 70 kg stored by open times 30 ml, the rate DataTest uses, before any
        // change.
        waitUntil(() -> ((TextView) editor.findViewById(R.id.tvTotal)).getText().toString().equals("2100 ml"));
        edit(editor, R.id.containerWeight, AdjustWaterDialog.accessWeightView(editor), "80");
        edit(editor, R.id.containerAdjustment, AdjustWaterDialog.accessAdjustmentView(editor), "-100");
        edit(editor, R.id.containerSports, AdjustWaterDialog.accessSportsView(editor), "30");
        editor.findViewById(R.id.lnHot).performClick();
        editor.findViewById(R.id.lnPregnant).performClick();
        // The total is read from the editor before confirming, so the check follows whatever the
        // editor computed rather than a fixed number.
        String total = ((TextView) editor.findViewById(R.id.tvTotal)).getText().toString();
        editor.findViewById(R.id.tvOK).performClick();
        waitUntil(() -> text(R.id.tvDrinkTarget).equals(total));

        assertEquals(total, text(R.id.tvDrinkTarget));
        // The saved row holds the new weight, adjustment, sports minutes and the chosen weather
        // and pregnancy; the weight also goes into AppSettings.
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ? AND weight_kg = 80 AND adjustment_ml = -100"
                + " AND sports = 30 AND weather = 2 AND pregnant = 1", today()));
        assertEquals(80.0, AppSettings.INSTANCE.getWeight().amount, 0.0);
        assertEquals(-1, container().indexOfChild(editor));
    }

    @Test
    public void previousNextTodayAndThePickerShowThatDay() throws Exception {
        open(true);
        pick(250);
        tap(R.id.ivPrevious);
        waitUntil(() -> text(R.id.tvSelectedDate).equals("Yesterday"));
        // The 250 ml was logged today, so yesterday shows an empty grid and 0 ml.
        waitUntil(() -> fragment.historyAdapter.getItemCount() == 0);
        assertEquals("0 ml", text(R.id.tvDrinkProgress));

        tap(R.id.ivPrevious);
        // Two days back, the label turns into the date itself and the Today button appears.
        waitUntil(() -> text(R.id.tvSelectedDate).equals(day(-2)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivToday).getVisibility());
        tap(R.id.ivNext);
        waitUntil(() -> text(R.id.tvSelectedDate).equals("Yesterday"));
        tap(R.id.ivToday);
        waitUntil(() -> text(R.id.tvSelectedDate).equals("Today"));
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("250 ml"));
        assertEquals("250 ml", text(R.id.tvDrinkProgress));

        // The date label opens the date picker overlay.
        tap(R.id.tvSelectedDate);
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -5);
        ((DatePicker) home.findViewById(R.id.datePicker)).updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        fragment.datePicker.findViewById(R.id.tvOk).performClick();
        // Choosing a day creates its target row, so the wait covers both that row and the label.
        waitUntil(() -> count("SELECT COUNT(*) FROM drink_target WHERE date = ?", day(-5)) == 1 && text(R.id.tvSelectedDate).equals(day(-5)));
        assertEquals(day(-5), text(R.id.tvSelectedDate));
        assertEquals(-1, container().indexOfChild(fragment.datePicker));
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ?", day(-5)));
    }

    @Test
    public void reminderPanelSavesTheModeAndTheAlarmsFollow() throws Exception {
        open(true);
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // With the starting settings, the alarm with request code 1080 is scheduled once Home has
        // loaded.
        waitUntil(() -> alarmCodes(alarms).contains(1080));
        // With no drinks, position 0 is the alarm tile, and clicking it adds the reminder panel.
        tileView(0).performClick();
        assertTrue(container().indexOfChild(fragment.getScheduleView()) != -1);

        home.findViewById(R.id.ivAlarmOff).performClick();
        // Turning reminders off leaves only the alarm with code 1090 and selects the tile's alarm
        // icon.
        waitUntil(() -> alarmCodes(alarms).contains(1090));
        assertEquals(ReminderChannel.OFF, AppSettings.INSTANCE.getReminderSetting().notificationMode);
        assertEquals(List.of(1090), alarmCodes(alarms));
        waitUntil(() -> tileView(0).findViewById(R.id.ivAlarm).isSelected());
        assertTrue(tileView(0).findViewById(R.id.ivAlarm).isSelected());

        // Auto goes back to 1080 alone.
        home.findViewById(R.id.ivAlarmAuto).performClick();
        waitUntil(() -> alarmCodes(alarms).contains(1080));
        assertEquals(ReminderChannel.AUTO_REMINDER, AppSettings.INSTANCE.getReminderSetting().notificationMode);
        assertEquals(List.of(1080), alarmCodes(alarms));

        home.findViewById(R.id.ivAlarmSilent).performClick();
        waitUntil(() -> AppSettings.INSTANCE.getReminderSetting().notificationMode == ReminderChannel.SILENT);
        assertEquals(ReminderChannel.SILENT, AppSettings.INSTANCE.getReminderSetting().notificationMode);

        // The settings link starts ReminderActivity and removes the panel; reopened, the panel's
        // OK removes it too.
        home.findViewById(R.id.tvReminderSetting).performClick();
        assertEquals(ReminderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, container().indexOfChild(fragment.getScheduleView()));
        tileView(0).performClick();
        fragment.getScheduleView().findViewById(R.id.tvOK).performClick();
        assertEquals(-1, container().indexOfChild(fragment.getScheduleView()));
    }

    @Test
    public void reachingTodaysTargetByAddingOrEditingShowsTheGoalDialog() throws Exception {
        open(true);
        // 2000 ml stays under the 2100 ml target that open's 70 kg gives, so no dialog. Adding 200
        // reaches 2200.
        pick(2000);
        assertNull(ShadowDialog.getLatestDialog());
        pick(200);
        Dialog goal = ShadowDialog.getLatestDialog();
        assertTrue(goal.isShowing());
        TextView percent = goal.findViewById(R.id.tvProgress);
        // 2200 of 2100 is about 105%, yet the dialog shows 100%.
        waitUntil(() -> percent.getText().toString().equals("100%"));
        assertEquals("100%", percent.getText().toString());
        goal.findViewById(R.id.ivClose).performClick();
        assertFalse(goal.isShowing());

        // Tile 1 is the 200 ml drink; at 50 the total drops to 2050, below target, and no new
        // dialog appears.
        tileView(1).performClick();
        ((TextView) home.findViewById(R.id.edtCapacity)).setText("50");
        fragment.getDrinkInfoView().findViewById(R.id.tvOK).performClick();
        waitUntil(() -> text(R.id.tvDrinkProgress).equals("2050 ml"));
        assertSame(goal, ShadowDialog.getLatestDialog());
        // At 150 the total is 2150 ml, crossing the target again, so a fresh dialog is shown.
        tileView(1).performClick();
        ((TextView) home.findViewById(R.id.edtCapacity)).setText("150");
        fragment.getDrinkInfoView().findViewById(R.id.tvOK).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != goal);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goalDialogShowsOncePerCrossingAndOnlyForToday() throws Exception {
        open(true);
        tap(R.id.ivPrevious);
        waitUntil(() -> text(R.id.tvSelectedDate).equals("Yesterday"));
        // 3000 ml on yesterday passes its target but shows nothing, because the dialog is only for
        // today.
        pick(3000);
        assertEquals(1, count("SELECT COUNT(*) FROM drink_info WHERE date = ?", day(-1)));
        assertNull(ShadowDialog.getLatestDialog());

        tap(R.id.ivToday);
        waitUntil(() -> drinksShown() == 0);
        pick(2200);
        Dialog goal = ShadowDialog.getLatestDialog();
        assertTrue(goal.isShowing());
        // Already past the target, another 100 ml shows no new dialog.
        pick(100);
        assertSame(goal, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tutorialShowsUntilDismissedThenNotAgain() throws Exception {
        // Without the seen flag, the tutorial dialog shows on open.
        open(false);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.tvOK).performClick();
        assertFalse(tutorial.isShowing());

        // Its OK stored that it was seen: a second open shows no new dialog.
        open(false);
        assertSame(tutorial, ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerOpensEachScreenSharesAndRates() throws Exception {
        open(true);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        home.findViewById(R.id.lnMenu).performClick();
        // The drawer counts as open only after its slide is stepped.
        slideDrawer();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        int[] items = {R.id.lnReminder, R.id.constraintProfile, R.id.constraintDrinkReport, R.id.constraintHistory};
        Class<?>[] screens = {ReminderActivity.class, ProfileActivity.class, ReportActivity.class, HistoryActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started intent is handed to its screen, which must build and stay open.
            assertFalse(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get().isFinishing());
        }
        // The item clicks also close the drawer; stepping the slide lets it finish.
        slideDrawer();
        assertFalse(drawer.isDrawerVisible(Gravity.START));

        home.findViewById(R.id.constraintShare).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dorvetor.drinkwater"));
        home.findViewById(R.id.constraintRateUs).performClick();
        assertEquals("market://details?id=com.dorvetor.drinkwater", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void giftWithNoAdClosesByItsTimeoutAndOfflineSaysSo() throws Exception {
        open(true);
        home.findViewById(R.id.ivGift).performClick();
        assertTrue(container().indexOfChild(fragment.nativeAdView) != -1);
        // With no ad loaded, three seconds of main-looper time make the gift overlay close on its
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-1, container().indexOfChild(fragment.nativeAdView));

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities on the active network make the device count as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        home.findViewById(R.id.ivGift).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, container().indexOfChild(fragment.nativeAdView));
        // Add still reaches the cup chooser while offline.
        home.findViewById(R.id.ivAdd).performClick();
        assertEquals(ChooseDrinkActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerAndOverlaysThenLeavesThroughTheRatePrompt() throws Exception {
        open(true);
        home.findViewById(R.id.lnMenu).performClick();
        slideDrawer();
        // Back closes the open drawer; stepping the slide finishes the close.
        home.onBackPressed();
        slideDrawer();
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawerLayout)).isDrawerVisible(Gravity.START));
        tap(R.id.tvSelectedDate);
        assertTrue(container().indexOfChild(fragment.datePicker) != -1);
        home.onBackPressed();
        assertEquals(-1, container().indexOfChild(fragment.datePicker));
        assertFalse(home.isFinishing());

        // With nothing open, back shows the rate prompt in the container instead of finishing.
        home.onBackPressed();
        RateDialog rate = fragment.getRateDialog();
        assertTrue(container().indexOfChild(rate) != -1);
        rate.findViewById(R.id.layoutRateDialogLaterButton).performClick();
        assertTrue(home.isFinishing());
        assertEquals(-1, container().indexOfChild(rate));
        RatingPreferences rating = RatingPreferences.companion.getInstance();
        // Later moves the next prompt time more than 29 minutes ahead.
        assertTrue(rating.preferences.getLong(rating.keyTimeShowRating, 0) > System.currentTimeMillis() + 29 * 60_000);

        open(true);
        // checkActivities(true) makes starting an intent that nothing resolves fail, so the store
        // intent falls through to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Clearing the prompt time lets the prompt show again on this back.
        rating.preferences.edit().putLong(rating.keyTimeShowRating, 0).commit();
        home.onBackPressed();
        fragment.getRateDialog().findViewById(R.id.layoutRateDialogRateUsButton).performClick();
        assertEquals("No app store found on this device", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        // Rate us records the rating even though no store opened.
        assertTrue(rating.preferences.getBoolean(rating.keyRated, false));
    }

    @Test
    public void backAfterRatingAsksBeforeLeaving() throws Exception {
        RatingPreferences rating = RatingPreferences.companion.getInstance();
        // Once rated, back skips the rate prompt and shows an exit dialog.
        rating.preferences.edit().putBoolean(rating.keyRated, true).commit();
        open(true);
        home.onBackPressed();
        assertEquals(-1, container().indexOfChild(fragment.getRateDialog()));
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tvCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tvOk).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    /** A later run, as the splash opens Home once the profile is done. */
    private void open(boolean tutorialSeen) throws InterruptedException {
        // The first_run flag and a 70 kg weight give the 2100 ml target that the goal tests cross.
        CollagePrefs.getInstance().write("first_run", true);
        AppSettings.INSTANCE.setWeight(new WeightValue(70.0, WeightUnit.KG));
        if (tutorialSeen) {
            CollagePrefs.getInstance().write("key_show_tutorial", true);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = home.homeFragment;
        // Even with no drinks the grid holds the alarm tile, so a non-empty adapter means the
        // first load finished.
        waitUntil(() -> fragment.historyAdapter.getItemCount() > 0);
        settle();
    }

    /** Picks a cup of this many ml in the cup chooser, as its result comes back to Home. */
    private void pick(double ml) throws InterruptedException {
        // The count is taken first so the wait ends on the new drink, not on one already shown.
        int shown = drinksShown();
        home.findViewById(R.id.ivChangeCup).performClick();
        // The result answers the intent Home just started, as a real return from the chooser
        // would.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Cup", cup(ml)));
        waitUntil(() -> drinksShown() > shown);
        settle();
    }

    private int drinksShown() {
        // The alarm tile is not a DrinkInfo, so it is left out.
        return CollectionsKt.filterIsInstance(fragment.historyAdapter.items, DrinkInfo.class).size();
    }

    private static CatalogDrink cup(double ml) {
        // The fl oz field is derived from ml; the image is the one the dashboard test expects as
        // the last drink.
        return new CatalogDrink(2, "Water", "", ml, ml / 29.5735, "watericon/water/ic_water_2.png", 1, false, false, 100, false);
    }

    private void edit(AdjustWaterDialog editor, int row, NumberEditView numberEditor, String value) {
        // Each row opens its own NumberEditView, whose OK writes the value back into the editor.
        editor.findViewById(row).performClick();
        numberEditor.editText.setText(value);
        numberEditor.findViewById(R.id.tvOK).performClick();
    }

    /** Clicks a view whose listener then ignores clicks for 300 ms, and lets that time pass. */
    private void tap(int id) throws InterruptedException {
        home.findViewById(id).performClick();
        settle();
    }

    /** Robolectric draws no frames, so the drawer's slide is moved on here as each frame would. */
    private void slideDrawer() {
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // 20 steps of 50 ms cover one second of slide.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void settle() throws InterruptedException {
        // The condition is false on the first five checks and true from the sixth, so waitUntil
        // keeps going for six checks.
        int[] rounds = {0};
        waitUntil(() -> ++rounds[0] > 5);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private View tileView(int position) {
        RecyclerView grid = home.findViewById(R.id.rcvHistoryDrink);
        // Positions are adapter positions, so the tile must already be laid out for a holder to
        // exist.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String tile(int position, int id) {
        return ((TextView) tileView(position).findViewById(id)).getText().toString();
    }

    private ViewGroup container() {
        return home.findViewById(R.id.container);
    }

    private static List<Integer> alarmCodes(AlarmManager alarms) {
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Each scheduled alarm is identified by the request code of its PendingIntent.
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        return codes;
    }

    private static String today() {
        return day(0);
    }

    /**
     * Negative offsets give past days, the opposite sign to HistoryTest's days-ago count.
     */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return DAY.format(day.getTime());
    }
}
