/*
 * Checks the app's start path under Robolectric: the Koin graph and Room database exist, the
 * splash screen chooses between the profile screen and Home, and the profile screen validates and
 * saves the user's settings. The first_run flag in CollagePrefs, which saving the profile writes,
 * is what sends a later start straight to Home without importing the catalogue and schedules
 * again. Results are read back from AppSettings, from preferences and by SQL counts, and the next
 * screen from the Intent each activity starts.
 */
package com.dorvetor.drinkwater;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase;
import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;
import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoActivity;
import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoViewModel;
import com.dorvetor.drinkwater.ui.history.HistoryViewModel;
import com.dorvetor.drinkwater.ui.home.HomeActivity;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;
import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;
import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel;
import com.dorvetor.drinkwater.ui.splash.SplashActivity;
import com.dorvetor.drinkwater.ui.splash.SplashViewModel;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.prefs.CollagePrefs;
import app.settings.AppSettings;
import app.settings.WeightValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    /**
     * Formatted once at class load, in the yyyy-MM-dd form the drink_target date column is
     * compared with.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Test
    public void appStartsTheDatabaseAndEveryScreensViewModel() {
        assertEquals("MyDB", AppDatabase.instance.getOpenHelper().getDatabaseName());
        for (Class<?> model : new Class<?>[]{SplashViewModel.class, UserInfoViewModel.class, HomeViewModel.class,
                HistoryViewModel.class, ProfileViewModel.class, ReminderViewModel.class, ManualViewModel.class,
                ChooseDrinkViewModel.class, MitaRelViewModel.class, ChartViewModel.class}) {
            // Each view model is resolved from Koin with no qualifier or parameters; its simple
            // name is the failure message when null comes back.
            assertNotNull(model.getSimpleName(), GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(model), null, null));
        }
    }

    @Test
    public void firstRunImportsCatalogueAndSchedulesThenOpensProfile() throws Exception {
        // No first_run flag is written beforehand, so the splash takes the first-run branch.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);

        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The import gives 10 categories, 30 items with 3 under drink_water, and 16 active
        // schedule rows.
        assertEquals(10, count("SELECT COUNT(*) FROM water_category"));
        assertEquals(30, count("SELECT COUNT(*) FROM water_item"));
        assertEquals(16, count("SELECT COUNT(*) FROM schedule WHERE active = 1"));
        assertEquals(3, count("SELECT COUNT(*) FROM water_item WHERE category_id = (SELECT id FROM water_category WHERE name = ?)", "drink_water"));
    }

    @Test
    public void profileSavesSettingsAndTodaysTargetThenOpensHome() throws Exception {
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Units are switched before the weight is typed, so 150 is stored as pounds.
        profile.findViewById(R.id.lnUnitFlOz).performClick();
        profile.findViewById(R.id.lnUnitLbs).performClick();
        profile.findViewById(R.id.ivFemale).performClick();
        ((TextView) profile.findViewById(R.id.edtWeight)).setText("150");
        // The wake-up time goes through the TimePicker views; tvOk writes it back zero-padded as
        // 06:30.
        profile.findViewById(R.id.tvTimeWakeUp).performClick();
        TimePicker picker = profile.findViewById(R.id.timePicker);
        picker.setHour(6);
        picker.setMinute(30);
        profile.findViewById(R.id.tvOk).performClick();
        assertEquals("06:30", ((TextView) profile.findViewById(R.id.tvTimeWakeUp)).getText().toString());
        profile.findViewById(R.id.viewGo).performClick();
        Intent next = nextScreen(profile);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Saving the profile marks the first run done with the same flag the later-run test writes
        // up front.
        assertEquals(Boolean.TRUE, CollagePrefs.getInstance().read("first_run", boolean.class));
        AppSettings settings = AppSettings.INSTANCE;
        assertEquals(WaterUnit.FL_OZ, settings.getWaterUnit());
        assertEquals(WeightUnit.LBS, settings.getWeightUnit());
        assertEquals(Sex.FEMALE, settings.getSex());
        assertEquals(150.0, settings.getWeight().amount, 0.0);
        assertEquals(6, settings.getScheduleTime().wakeupTime.hour);
        assertEquals(30, settings.getScheduleTime().wakeupTime.minute);
        // Exactly one row for today: 150 lb × 0.45359237 = 68.039 kg, matched within 0.01, with
        // sex stored as 1 for FEMALE.
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ? AND weight_lbs = 150 AND ABS(weight_kg - 68.04) < 0.01 AND sex = 1", TODAY));
    }

    @Test
    public void laterRunSkipsTheImportAndOpensHomeOnTodaysTarget() throws Exception {
        // Writing the flag the profile screen would set makes the splash skip both the import and
        // the profile screen.
        CollagePrefs.getInstance().write("first_run", true);
        // 70 kg is the weight the 2100 ml target below follows from.
        AppSettings.INSTANCE.setWeight(new WeightValue(70.0, WeightUnit.KG));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, count("SELECT COUNT(*) FROM water_category"));
        // Home is built from the splash's own Intent.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TextView target = home.findViewById(R.id.tvDrinkTarget);
        // The target text fills in after a load, so the test waits for 2100 before the exact
        // check.
        waitUntil(() -> target.getText().toString().contains("2100"));
        assertEquals("2100 ml", target.getText().toString());
        assertEquals("0 ml", ((TextView) home.findViewById(R.id.tvDrinkProgress)).getText().toString());
        // Opening Home creates today's target row, only one, on 70 kg.
        assertEquals(1, count("SELECT COUNT(*) FROM drink_target WHERE date = ? AND weight_kg = 70", TODAY));
    }

    @Test
    public void weightOutOfRangeShowsItsErrorAndBlocksGo() {
        // Every check follows its setText directly with no wait, so validation runs as the text
        // changes.
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView weight = profile.findViewById(R.id.edtWeight);
        View error = profile.findViewById(R.id.tvErrorWeight);
        View go = profile.findViewById(R.id.viewGo);

        // 250 is out of range in the starting unit, which shows the error and disables Go.
        weight.setText("250");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(go.isEnabled());

        // In pounds the same 250 is accepted and 30 is not, so the range follows the weight unit.
        profile.findViewById(R.id.lnUnitLbs).performClick();
        weight.setText("250");
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(go.isEnabled());
        weight.setText("30");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(go.isEnabled());
    }
}
