/*
 * Exercises the profile screen under Robolectric. Each test marks the first run done with a 70 kg
 * weight, opens ProfileActivity and clicks its rows to open the unit, goal, sex and time pickers.
 * It then checks both the labels on screen and what AppSettings or the drink_target table now
 * hold. The pickers are reached through the fragment's getters after the row click that creates
 * them. Labels fill in asynchronously, so the helpers wait for the daily goal text before acting.
 */
package com.dorvetor.drinkwater;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorvetor.drinkwater.ui.home.HomeActivity;
import com.dorvetor.drinkwater.ui.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.drink.view.AdjustWaterDialog;
import app.drink.view.UpdateUnitView;
import app.prefs.CollagePrefs;
import app.settings.AppSettings;
import app.settings.ScheduleTime;
import app.settings.WeightValue;

import static org.junit.Assert.assertEquals;

public class ProfileTest extends AppTest {
    /**
     * Today's date in the form drink_target rows are matched on; it is computed once, when the
     * class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Test
    public void volumeUnitShowsTheGoalInFluidOuncesHereAndOnHome() throws Exception {
        firstRunDone();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView homeTarget = home.get().findViewById(R.id.tvDrinkTarget);
        // At 70 kg, Home shows a 2100 ml target before any unit change.
        waitUntil(() -> text(homeTarget).equals("2100 ml"));
        home.get().findViewById(R.id.constraintProfile).performClick();
        // Opens the profile with the intent Home started; Home is paused and stopped so it can be
        // restarted later and show the new unit.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, nextScreen(home.get()));
        home.pause().stop();
        ProfileActivity profile = shown(controller.setup().get());

        // Picks fl oz in the unit picker; the choice only takes effect once OK is clicked.
        UpdateUnitView units = chooseUnits(profile, R.id.tvUnitFlOz);
        units.findViewById(R.id.tvOK).performClick();
        TextView goal = profile.findViewById(R.id.tvDailyGoal);
        waitUntil(() -> text(goal).equals("69.9 fl oz"));

        // The unit row lists the water unit first, then the weight unit.
        assertEquals("fl oz,kg", text(profile.findViewById(R.id.tvUnit)));
        assertEquals(WaterUnit.FL_OZ, AppSettings.INSTANCE.getWaterUnit());
        assertEquals("69.9 fl oz", text(goal));
        controller.pause().stop().destroy();
        // Restarting Home makes it read the unit again, and its target switches to the same 69.9
        // fl oz.
        home.restart().resume();
        waitUntil(() -> text(homeTarget).equals("69.9 fl oz"));
        assertEquals("69.9 fl oz", text(homeTarget));
    }

    @Test
    public void weightUnitConvertsTheStoredWeightAndCancelKeepsIt() throws Exception {
        firstRunDone();
        ProfileActivity profile = open();

        // Switching to lbs converts the stored 70 kg: 70 × 2.20462 ≈ 154.32.
        chooseUnits(profile, R.id.tvUnitLbs).findViewById(R.id.tvOK).performClick();
        assertEquals(WeightUnit.LBS, AppSettings.INSTANCE.getWeight().unit);
        assertEquals(154.32, AppSettings.INSTANCE.getWeight().amount, 0.01);
        assertEquals("ml,lbs", text(profile.findViewById(R.id.tvUnit)));

        // Cancel discards the kg choice, so the weight stays in lbs.
        chooseUnits(profile, R.id.tvUnitKg).findViewById(R.id.tvCancel).performClick();
        assertEquals(WeightUnit.LBS, AppSettings.INSTANCE.getWeightUnit());
        // Converting back gives 70.0 kg within 0.01, so the round trip does not drift.
        chooseUnits(profile, R.id.tvUnitKg).findViewById(R.id.tvOK).performClick();
        assertEquals(WeightUnit.KG, AppSettings.INSTANCE.getWeight().unit);
        assertEquals(70.0, AppSettings.INSTANCE.getWeight().amount, 0.01);
    }

    @Test
    public void goalDialogSavesTodaysTargetAndTheScreenShowsItsTotal() throws Exception {
        firstRunDone();
        ProfileActivity profile = open();
        AdjustWaterDialog dialog = openGoalDialog(profile);
        // Choosing hot weather changes the total, which is read before OK so the saved goal can be
        // compared with it.
        dialog.findViewById(R.id.lnHot).performClick();
        String total = text(dialog.findViewById(R.id.tvTotal));
        dialog.findViewById(R.id.tvOK).performClick();
        TextView goal = profile.findViewById(R.id.tvDailyGoal);
        waitUntil(() -> text(goal).equals(total));

        assertEquals(total, text(goal));
        // Exactly one target row for today stores weather 2 and the 70 kg weight.
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ? AND weather = 2 AND weight_kg = 70", TODAY));
    }

    @Test
    public void sexChooserOpensOnTheSavedSexAndMaleClearsPregnancyFromTodaysTarget() throws Exception {
        firstRunDone();
        // Stored before the screen opens, so the spinner must start on position 1.
        CollagePrefs.getInstance().write("sex_unit", Sex.FEMALE);
        ProfileActivity profile = open();
        Spinner sex = profile.findViewById(R.id.spinnerSex);
        assertEquals(1, sex.getSelectedItemPosition());
        AdjustWaterDialog dialog = openGoalDialog(profile);
        dialog.findViewById(R.id.lnPregnant).performClick();
        dialog.findViewById(R.id.tvOK).performClick();
        TextView goal = profile.findViewById(R.id.tvDailyGoal);
        // The pregnant option moves the goal off the plain 2100 ml.
        waitUntil(() -> !text(goal).equals("2100 ml"));
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ? AND sex = 1 AND pregnant = 1", TODAY));

        // Selecting position 0 saves MALE and recomputes today's target without pregnancy, which
        // brings the goal back to 2100 ml.
        sex.setSelection(0);
        waitUntil(() -> text(goal).equals("2100 ml"));

        assertEquals("2100 ml", text(goal));
        assertEquals(Sex.MALE, AppSettings.INSTANCE.getSex());
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ? AND sex = 0 AND pregnant = 0", TODAY));
    }

    @Test
    public void timePickersSaveWakeUpAndBedTimeIntoTheReminderSetting() throws Exception {
        firstRunDone();
        ProfileActivity profile = open();
        pickTime(profile, R.id.lnWakeupTime, 6, 30);
        pickTime(profile, R.id.lnBedTime, 23, 15);

        assertEquals("06:30", text(profile.findViewById(R.id.tvWakeupTime)));
        assertEquals("23:15", text(profile.findViewById(R.id.tvBedTime)));
        // The picked times land in the reminder setting's scheduleTime, not in a profile field.
        ScheduleTime saved = AppSettings.INSTANCE.getReminderSetting().scheduleTime;
        assertEquals("06:30", saved.wakeupTime.format());
        assertEquals("23:15", saved.bedTime.format());
    }

    /** The settings a first run leaves, as StartTest sets them. */
    private static void firstRunDone() {
        CollagePrefs.getInstance().write("first_run", true);
        // The 70 kg here is where the 154.32 lbs conversion and the 2100 ml label checked above
        // start from.
        AppSettings.INSTANCE.setWeight(new WeightValue(70.0, WeightUnit.KG));
    }

    /** Opens the screen as Home's drawer does, with a plain intent. */
    private static ProfileActivity open() throws InterruptedException {
        return shown(Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get());
    }

    private static ProfileActivity shown(ProfileActivity profile) throws InterruptedException {
        // Waits until the daily goal label has text, taken as the sign the profile has loaded.
        TextView goal = profile.findViewById(R.id.tvDailyGoal);
        waitUntil(() -> text(goal).length() > 0);
        return profile;
    }

    private static UpdateUnitView chooseUnits(ProfileActivity profile, int unit) {
        // Clicks the unit row so the picker exists, then clicks the given unit option; OK or
        // Cancel is left to the caller.
        profile.findViewById(R.id.lnUnit).performClick();
        UpdateUnitView units = profile.profileFragment.getUnitPicker();
        units.findViewById(unit).performClick();
        return units;
    }

    private static AdjustWaterDialog openGoalDialog(ProfileActivity profile) throws InterruptedException {
        profile.findViewById(R.id.lnDailyGoal).performClick();
        AdjustWaterDialog dialog = profile.profileFragment.getDrinkTargetPicker();
        String goal = text(profile.findViewById(R.id.tvDailyGoal));
        // Waits until the dialog's total equals the goal on screen, so options are clicked only
        // after the dialog has loaded today's values.
        waitUntil(() -> text(dialog.findViewById(R.id.tvTotal)).equals(goal));
        return dialog;
    }

    private static void pickTime(ProfileActivity profile, int row, int hour, int minute) {
        // Opens the time picker for the given row and confirms; the same timePicker and tvOk ids
        // serve both rows.
        profile.findViewById(row).performClick();
        TimePicker picker = profile.findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        profile.findViewById(R.id.tvOk).performClick();
    }

    private static String text(View view) {
        // Casts, so callers can pass a findViewById result of any view type.
        return ((TextView) view).getText().toString();
    }
}
