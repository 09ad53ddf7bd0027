/*
 * Reads and writes user settings through CollagePrefs, one key per setting. Each getter reads its
 * key and, when the stored value is null, returns a fresh default without saving it, so the
 * default is rebuilt on every call until a setter writes a value. Setters that change part of a
 * stored object read the whole object, change it and write it back. The shared instance is
 * INSTANCE.
 */
package app.settings;

import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.prefs.CollagePrefs;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.TimeOfDay;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
    public static final Companion Companion = new Companion();
    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Default when nothing is stored: a percent chart with values and grid shown.
     */
    public final ChartConfig getChartConfig() {
        ChartConfig chartConfig = CollagePrefs.getInstance().read("key_chart_config", ChartConfig.class);
        return chartConfig != null ? chartConfig : new ChartConfig(ChartType.PERCENT, true, true);
    }

    public final ReminderSetting getReminderSetting() {
        ReminderSetting result;
        ReminderSetting reminderSetting = CollagePrefs.getInstance().read("key_reminder_setting", ReminderSetting.class);
        if (reminderSetting != null) {
            result = reminderSetting;
        } else {
            // Default reminder: auto channel and auto time mode, enabled, wake at 7:00, bed at
            // 22:00, interval 60 and lastTime set to the current clock time. Two calls with
            // nothing stored can therefore return different lastTime values.
            ReminderChannel reminderChannel = ReminderChannel.AUTO_REMINDER;
            TimeOfDay wakeupTime = new TimeOfDay(7, 0);
            TimeOfDay bedTime = new TimeOfDay(22, 0);
            ScheduleTime scheduleTime = new ScheduleTime(wakeupTime, bedTime);
            Calendar currentTime = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(currentTime, "Calendar.getInstance()");
            result = new ReminderSetting(reminderChannel, ReminderTimeMode.AUTO, true, scheduleTime, 60, AppExtensionsKt.toTimeOfDay(currentTime));
        }
        return result;
    }

    /**
     * Reads the whole reminder setting on each call, so it returns the stored schedule or the
     * default 7:00 to 22:00.
     */
    public final ScheduleTime getScheduleTime() {
        return getReminderSetting().scheduleTime;
    }

    public final Sex getSex() {
        Sex sex = CollagePrefs.getInstance().read("sex_unit", Sex.class);
        return sex != null ? sex : Sex.MALE;
    }

    public final WaterUnit getWaterUnit() {
        WaterUnit waterUnit = CollagePrefs.getInstance().read("water_unit", WaterUnit.class);
        return waterUnit != null ? waterUnit : WaterUnit.ML;
    }

    public final WeightValue getWeight() {
        WeightValue weightValue = CollagePrefs.getInstance().read("weight", WeightValue.class);
        return weightValue != null ? weightValue : new WeightValue(50.0d, WeightUnit.KG);
    }

    public final WeightUnit getWeightUnit() {
        WeightUnit weightUnit = CollagePrefs.getInstance().read("weight_unit", WeightUnit.class);
        return weightUnit != null ? weightUnit : WeightUnit.KG;
    }

    public final void setChartConfig(ChartConfig chartConfig) {
        Intrinsics.checkParameterIsNotNull(chartConfig, "chartConfig");
        CollagePrefs.getInstance().write("key_chart_config", chartConfig);
    }

    public final void setReminderSetting(ReminderSetting reminderSettingInfo) {
        Intrinsics.checkParameterIsNotNull(reminderSettingInfo, "reminderSettingInfo");
        CollagePrefs.getInstance().write("key_reminder_setting", reminderSettingInfo);
    }

    public final void setScheduleTime(ScheduleTime scheduleTime) {
        Intrinsics.checkParameterIsNotNull(scheduleTime, "scheduleTime");
        // Read-modify-write: the other reminder fields keep their stored values. If nothing was
        // stored yet they come from the default, and writing back then saves that default too.
        ReminderSetting reminderSetting = getReminderSetting();
        Intrinsics.checkParameterIsNotNull(scheduleTime, "<set-?>");
        reminderSetting.scheduleTime = scheduleTime;
        setReminderSetting(reminderSetting);
    }

    public final void setAlarmReset(AlarmReset alarmReset) {
        CollagePrefs.getInstance().write("key_reset_alarm", alarmReset);
    }

    public final void setWeight(WeightValue weight) {
        Intrinsics.checkParameterIsNotNull(weight, "weight");
        CollagePrefs.getInstance().write("weight", weight);
    }

    /**
     * Converts the stored amount only when the unit actually changes; for example, a stored 50 KG
     * switched to LBS becomes kgToPound(50.0) with unit LBS. With the same unit the amount is
     * kept. Both the weight object and the separate "weight_unit" key are then written, so both
     * record the same unit.
     */
    public final void setWeightUnit(WeightUnit weightUnit) {
        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
        WeightValue weight = getWeight();
        if (weightUnit != weight.unit) {
            if (weightUnit == WeightUnit.KG) {
                weight.amount = AppExtensionsKt.lbToKg(weight.amount);
            } else {
                weight.amount = AppExtensionsKt.kgToPound(weight.amount);
            }
        }
        Intrinsics.checkParameterIsNotNull(weightUnit, "<set-?>");
        weight.unit = weightUnit;
        setWeight(weight);
        CollagePrefs.getInstance().write("weight_unit", weightUnit);
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
