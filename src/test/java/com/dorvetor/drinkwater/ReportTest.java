/*
 * Drives the report screen under Robolectric: it opens ReportActivity, finds the ChartFragment
 * behind each ViewPager2 page and reads both the ChartData its ChartViewModel publishes and the
 * texts the page shows. Drinks and a target are written first through the HomeRepository that Koin
 * supplies, so the report reads what Home itself stores. Each helper that changes what a page
 * shows keeps the current ChartData and then waits for a different object, so every step needs a
 * load that publishes a new instance. Pages 0, 1 and 2 are the week, month and year charts.
 */
package com.dorvetor.drinkwater;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.drinkwater.ui.report.ReportActivity;
import com.dorvetor.drinkwater.ui.report.chart.ChartView;
import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.database.converter.WeightUnit;
import app.database.entity.DrinkInfoEntity;
import app.home.HomeRepository;
import app.report.chart.ChartCapacityData;
import app.report.chart.ChartData;
import app.report.chart.ChartFragment;
import app.settings.AppSettings;
import app.settings.ChartConfig;
import app.settings.ChartType;
import app.settings.WeightValue;
import app.ui.TimeOfDay;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends AppTest {
    /**
     * A Tuesday and the Sunday closing the same Monday-started week; saveDrinks gives TUESDAY a
     * target row and SUNDAY none.
     */
    private static final Calendar TUESDAY = new GregorianCalendar(2024, Calendar.MARCH, 5);
    private static final Calendar SUNDAY = new GregorianCalendar(2024, Calendar.MARCH, 10);

    @Test
    public void reportOpensOnTheWeekAndItsTabsTurnThePages() throws Exception {
        ReportActivity report = open();
        ViewPager2 pager = report.findViewById(R.id.vpChart);
        assertTrue(report.findViewById(R.id.tvWeekly).isSelected());

        // The yearly tab has to both move the pager to position 2 and take the selection, and the
        // year page shows just the current year as its range.
        report.findViewById(R.id.tvYearly).performClick();
        ChartFragment year = page(report, 2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(report.findViewById(R.id.tvYearly).isSelected());
        assertEquals("Yearly average", text(year, R.id.tvTitleAverage));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(year, R.id.tvRangeDate));
    }

    /** Tuesday: 700 + 350 ml on a 2100 ml target; Sunday: 1000 ml and no target row. */
    @Test
    public void weekRunsMondayToSundayWithEachDaysPercentAndAveragesOverDaysWithDrinks() throws Exception {
        saveDrinks();
        // Even with SUNDAY selected, the range runs from the Monday before TUESDAY to SUNDAY, so a
        // week ends on a Sunday rather than starting on one.
        ChartFragment week = show(open(), 0, SUNDAY);

        assertEquals("2024-03-04 ~ 2024-03-10", text(week, R.id.tvRangeDate));
        List<ChartCapacityData> days = chart(week).dataList;
        assertEquals("Mon", days.get(0).title);
        assertEquals("Sun", days.get(6).title);
        // Index 1 is Tuesday: 700 + 350 = 1050 ml of the 2100 ml target is 50%.
        assertEquals(50.0, days.get(1).completePercent, 1e-9);
        assertEquals(1000.0, days.get(6).completeCapacityMl, 1e-9);
        // Sunday has no target row, so its percent is exactly 0 despite its 1000 ml.
        assertEquals(0.0, days.get(6).completePercent, 0.0);
        // Averages count only the two days with drinks: (1050 + 1000) / 2 = 1025 ml, 3 drinks / 2
        // days = 1.5 shown as 2 times, and (50 + 0) / 2 = 25%.
        assertEquals("1025 ml/day", text(week, R.id.tvAverage));
        assertEquals("2 times/day", text(week, R.id.tvDrinkFrequency));
        assertEquals("25%", text(week, R.id.tvAverageCompletion));
    }

    @Test
    public void yearAveragesEachMonthsDaysWithDrinksAlsoWithoutATargetRow() throws Exception {
        saveDrinks();
        ChartFragment year = show(open(), 2, SUNDAY);

        List<ChartCapacityData> months = chart(year).dataList;
        assertEquals(12, months.size());
        assertEquals("Jan", months.get(0).title);
        // Index 2 is the month holding both days; it averages them to the week's 1025 ml and 25%,
        // so the targetless Sunday still counts as a day with drinks.
        assertEquals(1025.0, months.get(2).completeCapacityMl, 1e-9);
        assertEquals(25.0, months.get(2).completePercent, 1e-9);
        assertEquals("1025 ml/day", text(year, R.id.tvAverage));
        assertEquals("25%", text(year, R.id.tvAverageCompletion));
    }

    @Test
    public void previousNextAndTodayStepTheMonthAndHideOnTheCurrentOne() throws Exception {
        ReportActivity report = open();
        report.findViewById(R.id.tvMonthly).performClick();
        ChartFragment month = page(report, 1);
        // Taken before any click and formatted with the MM-yyyy pattern the page's range text
        // uses.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // On the current month the next arrow is invisible, so no step past the present month is
        // offered.
        assertEquals(View.INVISIBLE, month.getView().findViewById(R.id.ivNext).getVisibility());

        // click waits for the new ChartData, so the texts read afterwards already belong to the
        // previous month.
        click(month, R.id.ivPrevious);
        assertEquals(new SimpleDateFormat("MM-yyyy", Locale.US).format(last.getTime()), text(month, R.id.tvRangeDate));
        assertEquals(View.VISIBLE, month.getView().findViewById(R.id.ivNext).getVisibility());
        assertEquals(View.VISIBLE, month.getView().findViewById(R.id.ivToday).getVisibility());
        // Today returns to the current month and hides itself again.
        click(month, R.id.ivToday);
        assertEquals(new SimpleDateFormat("MM-yyyy", Locale.US).format(new java.util.Date()), text(month, R.id.tvRangeDate));
        assertEquals(View.INVISIBLE, month.getView().findViewById(R.id.ivToday).getVisibility());
    }

    @Test
    public void chartOptionsAreSavedAndAppliedToTheOpenChart() throws Exception {
        ReportActivity report = open();
        ChartFragment week = page(report, 0);
        // The option icon belongs to the activity, not the page; it shows a PopupWindow that
        // Robolectric records as the application's latest one.
        report.findViewById(R.id.ivOption).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One click per view: the radio picks the capacity chart and each checkbox starts checked,
        // since a single click leaves both flags false below.
        popup.getContentView().findViewById(R.id.rdoCapacity).performClick();
        popup.getContentView().findViewById(R.id.cbShowAverage).performClick();
        popup.getContentView().findViewById(R.id.cbShowData).performClick();
        popup.dismiss();

        // The choice must both persist in AppSettings and reach the week page that is already
        // open, whose unit label then reads millilitres.
        ChartConfig saved = AppSettings.INSTANCE.getChartConfig();
        assertEquals(ChartType.CAPACITY, saved.chartType);
        assertTrue(!saved.showValues && !saved.showGrid);
        ChartView chart = chart(week);
        assertEquals(ChartType.CAPACITY, chart.chartOption);
        assertTrue(!chart.showAverageLine && !chart.showData);
        assertEquals("(ml)", text(week, R.id.tvUnit));
    }

    /** Saves the drinks through Home's repository, and Tuesday's target as Home creates it. */
    private static void saveDrinks() throws Exception {
        // Set before the target is created so Tuesday's row rests on 70 kg, the weight whose 2100
        // ml target the week and year percentages divide by.
        AppSettings.INSTANCE.setWeight(new WeightValue(70.0, WeightUnit.KG));
        // Koin lookup from Java: the Kotlin class of HomeRepository, with no qualifier and no
        // parameters.
        HomeRepository home = (HomeRepository) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeRepository.class), null, null);
        // runBlocking runs the suspend call on this thread and returns when it ends, so the target
        // exists before any drink is inserted or the report opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> home.getDrinkTarget(TUESDAY, c));
        for (Object[] drink : new Object[][]{{"2024-03-05", 700.0}, {"2024-03-05", 350.0}, {"2024-03-10", 1000.0}}) {
            // The same time of day for all three drinks; the second amount divides by 29.5735, the
            // millilitres in a US fluid ounce, so 700 ml becomes about 23.67.
            DrinkInfoEntity entity = new DrinkInfoEntity(0, (String) drink[0], new TimeOfDay(8, 0), "water/cup.png",
                    (double) drink[1], (double) drink[1] / 29.5735, 100.0, "", 0L);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> home.insertDrinkInfo(entity, c));
        }
    }

    private static ReportActivity open() {
        // setup runs create, start and resume and makes the activity visible, so its views exist
        // when the helpers look them up.
        return Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)).setup().get();
    }

    /** The page once its first chart has loaded. */
    private static ChartFragment page(ReportActivity report, int position) throws InterruptedException {
        // A one-element array lets the lambda keep the fragment it found.
        ChartFragment[] page = new ChartFragment[1];
        // FragmentStateAdapter tags each page fragment "f" plus its item id, here the position; a
        // page only counts once its first load has published chartData.
        waitUntil(() -> (page[0] = (ChartFragment) report.reportFragment.getChildFragmentManager()
                .findFragmentByTag("f" + position)) != null && page[0].getViewModel().chartData.getValue() != null);
        return page[0];
    }

    /** Turns to the page and shows the period around date, as the page's navigation does. */
    private static ChartFragment show(ReportActivity report, int position, Calendar date) throws InterruptedException {
        ((ViewPager2) report.findViewById(R.id.vpChart)).setCurrentItem(position);
        // Waiting for the page's own first load comes first; otherwise that load could land after
        // the one below and satisfy the wait in its place.
        ChartFragment page = page(report, position);
        ChartViewModel model = page.getViewModel();
        ChartData before = model.chartData.getValue();
        // A clone, so whatever the model does to selectedDate leaves the shared static constant as
        // the other tests expect it.
        model.selectedDate = (Calendar) date.clone();
        model.loadChartData(position);
        // Identity, not equality: the wait ends only when a new ChartData object replaces before.
        waitUntil(() -> model.chartData.getValue() != before);
        return page;
    }

    private static void click(ChartFragment page, int id) throws InterruptedException {
        // Read before the click, because the click itself starts the load.
        ChartData before = page.getViewModel().chartData.getValue();
        page.getView().findViewById(id).performClick();
        waitUntil(() -> page.getViewModel().chartData.getValue() != before);
    }

    private static ChartView chart(ChartFragment page) {
        return page.getView().findViewById(R.id.charView);
    }

    private static String text(ChartFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }
}
