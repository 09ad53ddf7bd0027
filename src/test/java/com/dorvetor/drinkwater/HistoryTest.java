/*
 * Drives the history screen under Robolectric over drinks and targets written directly through the
 * DAO and Home's repository. Helpers insert drinks and create target rows for days counted back
 * from now. They then open the activity and wait until the row count and the empty message's
 * visibility agree. Each shown row is read back as one string of its texts. A day is listed only
 * with a target row, so tests call target before opening. The tests cover the day filter, totals
 * and percents, and edits and deletions reaching both the list and the database.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.history.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.database.converter.WaterUnit;
import app.database.entity.DrinkInfoEntity;
import app.home.HomeRepository;
import app.model.catalog.DrinkTarget;
import app.ui.TimeOfDay;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

/** The history screen, opened as Home's drawer opens it, on drinks logged through the app's DAO. */
public class HistoryTest extends AppTest {

    @Test
    public void listsEachDayWithItsTotalAgainstItsTargetThenItsDrinks() throws Exception {
        // Yesterday's drink is inserted first, yet the list shows today first and, within a day,
        // later drinks above earlier ones.
        drink(1, 9, 500);
        drink(0, 8, 250);
        drink(0, 10, 300);
        // Calling target also creates each day's target row; without it the day would not be
        // listed. The percent is truncated: 550 against a 2100 ml target would be 26.19, shown as
        // 26.
        int today = (int) (550 / target(0).getTotal(WaterUnit.ML) * 100);
        int yesterday = (int) (500 / target(1).getTotal(WaterUnit.ML) * 100);

        // Five rows: two day headers and three drinks.
        Activity history = open(5);

        assertEquals(Arrays.asList(day(0) + " 550 ml " + today + "%", "300 ml 10:00", "250 ml 08:00",
                day(1) + " 500 ml " + yesterday + "%", "500 ml 09:00"), rows(history));
        assertEquals(View.GONE, history.findViewById(R.id.tvEmptyLog).getVisibility());
    }

    @Test
    public void daysWithoutTargetAndDrinksOlderThan30DaysAreLeftOutLeavingTheEmptyMessage() throws Exception {
        // This day has drinks but no target row, so it is left out.
        drink(2, 9, 400);
        // This day has a target and a drink but lies 31 days back, beyond the 30-day window.
        target(31);
        drink(31, 9, 333);

        Activity history = open(0);

        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rcvLog)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvEmptyLog).getVisibility());
    }

    @Test
    public void editingADrinksAmountAndTimeSavesItAndTheListFollows() throws Exception {
        DrinkTarget target = target(1);
        drink(1, 8, 250);
        drink(1, 10, 300);
        Activity history = open(3);

        // Row 2 is the 250 ml drink at 08:00, below the header and the 10:00 drink.
        tapRow(history, 2);
        ((TextView) history.findViewById(R.id.edtCapacity)).setText("450");
        history.findViewById(R.id.tvTimeDrink).performClick();
        TimePicker picker = history.findViewById(R.id.timePicker);
        picker.setHour(7);
        picker.setMinute(15);
        // tvOk accepts the picked time; the editor's tvOK then saves the drink.
        history.findViewById(R.id.tvOk).performClick();
        history.findViewById(R.id.tvOK).performClick();
        waitUntil(() -> rows(history).contains("450 ml 07:15"));

        // 750 is 450 plus the unchanged 300. The 07:15 drink now sorts below 10:00.
        int percent = (int) (750 / target.getTotal(WaterUnit.ML) * 100);
        assertEquals(Arrays.asList(day(1) + " 750 ml " + percent + "%", "300 ml 10:00", "450 ml 07:15"), rows(history));
        List<DrinkInfoEntity> drinks = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> AppDatabase.getInstance().getDao().getInfosByDate(day(1), c));
        List<String> saved = new ArrayList<>();
        for (DrinkInfoEntity drink : drinks) {
            saved.add(drink.id + " " + drink.time.format() + " " + drink.capacityMl);
        }
        // Ids 1 and 2 are the two inserts in order, so the edit changed the first row in place
        // rather than adding a new one.
        assertEquals(Arrays.asList("1 07:15 450.0", "2 10:00 300.0"), saved);
    }

    @Test
    public void deletingADrinkRemovesItAndTheListFollows() throws Exception {
        target(1);
        drink(1, 8, 250);
        drink(1, 10, 300);
        Activity history = open(3);

        // Row 1 is the 300 ml drink at 10:00.
        tapRow(history, 1);
        history.findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> rows(history).size() == 2);

        // With only the header and the 08:00 drink left, subList(1, 2) holds just that drink.
        assertEquals(Arrays.asList("250 ml 08:00"), rows(history).subList(1, 2));
        assertEquals(1, count("SELECT COUNT(*) FROM drink_info"));
    }

    @Test
    public void backClosesTheEditorWithItsTimePickerThenTheScreen() throws Exception {
        target(1);
        drink(1, 8, 250);
        Activity history = open(2);
        ViewGroup container = history.findViewById(R.id.container);
        // Child count with no editor open, compared again after back.
        int screenViews = container.getChildCount();

        tapRow(history, 1);
        history.findViewById(R.id.tvTimeDrink).performClick();
        // One back removes both the time picker and the editor under it, and the activity stays
        // open.
        history.onBackPressed();
        assertEquals(screenViews, container.getChildCount());
        assertFalse(history.isFinishing());

        tapRow(history, 1);
        assertEquals(View.VISIBLE, history.findViewById(R.id.viewContent).getVisibility());
        // With only the editor open, the first back closes it and the second finishes the
        // activity.
        history.onBackPressed();
        history.onBackPressed();
        assertTrue(history.isFinishing());
    }

    private static String day(int daysAgo) {
        // Noon is used only to pick the calendar day; the formatted string drops the hour.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(daysAgo(daysAgo, 12).getTime());
    }

    /**
     * Only hour and minute are set, so seconds and milliseconds keep the current clock's values.
     */
    private static Calendar daysAgo(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        return calendar;
    }

    /** Logs a drink as Home does: that day's date, time and timestamp. */
    private static void drink(int daysAgo, int hour, double ml) throws InterruptedException {
        // The date and the timestamp come from the same day, with the timestamp at the given hour.
        DrinkInfoEntity drink = new DrinkInfoEntity(day(daysAgo), new TimeOfDay(hour, 0), "watericon/water/ic_water_1.png",
                ml, ml / 29.5735, "", 100, daysAgo(daysAgo, hour).getTimeInMillis());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppDatabase.getInstance().getDao().insertDrinkInfo(drink, c));
    }

    /** The day's target row, made by Home's repository as when Home shows that day. */
    private static DrinkTarget target(int daysAgo) throws InterruptedException {
        HomeRepository repository = get(HomeRepository.class);
        // getDrinkTarget suspends, so runBlocking runs it to completion; the tests rely on it
        // saving that noon's day row as well as returning it.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getDrinkTarget(daysAgo(daysAgo, 12), c));
    }

    /** Opens the screen with a plain intent, as Home's drawer does, and waits for its rows. */
    private static Activity open(int rows) throws InterruptedException {
        Activity history = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        // Waiting on the empty message as well keeps a zero-row open from passing before the list
        // has loaded.
        waitUntil(() -> rows(history).size() == rows && history.findViewById(R.id.tvEmptyLog).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
        return history;
    }

    private static void tapRow(Activity history, int row) {
        ((RecyclerView) history.findViewById(R.id.rcvLog)).getChildAt(row).performClick();
    }

    /** Each shown row's texts: a day's date, total and percent, or a drink's amount and time. */
    private static List<String> rows(Activity history) {
        RecyclerView list = history.findViewById(R.id.rcvLog);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // Headers and drinks use different layouts, so an id missing from a row is skipped,
            // and the row's texts are joined with single spaces.
            for (int id : new int[]{R.id.tvDate, R.id.tvTotalCapacity, R.id.tvPercent, R.id.tvCapacity, R.id.tvTime}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) {
                    row.append(row.length() == 0 ? "" : " ").append(text.getText());
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
