/*
 * Fields start at weight 0.0, kg, male and ml, and the screen writes them directly. The getters
 * return the same fields, so a change is visible at once without any notification. isGo is the
 * very same object as runFlag, only typed as read-only LiveData.
 */
package com.dorvetor.drinkwater.ui.fragmentuserinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.settings.AppSettings;
import app.settings.ScheduleTime;
import app.ui.userinfo.DatabaseHolder;

import com.dorvetor.drinkwater.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the first-run profile while the user fills it in. SaveUserInfoJob stores it and then
 * posts true to runFlag, which the screen observes as isGo.
 */
public final class UserInfoViewModel extends BaseViewModel {
    public final DatabaseHolder repository;
    public double weight;
    public WeightUnit weightUnit = WeightUnit.KG;
    public Sex gender = Sex.MALE;
    public WaterUnit unit = WaterUnit.ML;
    /**
     * Taken from AppSettings when the view model is constructed, and never reassigned afterwards.
     */
    public final ScheduleTime schedule = AppSettings.INSTANCE.getScheduleTime();
    public final MutableLiveData<Boolean> runFlag = new MutableLiveData<>();
    /**
     * Observers of isGo see whatever is posted to runFlag, since both names point to one object.
     */
    public final LiveData<Boolean> isGo = runFlag;

    public UserInfoViewModel(DatabaseHolder repository) {
        // Throws at construction if repository is null, naming the parameter.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final DatabaseHolder getDatabaseHolder() {
        return repository;
    }

    public final ScheduleTime getScheduleTime() {
        return schedule;
    }

    public final Sex getSex() {
        return gender;
    }

    public final WaterUnit getWaterUnit() {
        return unit;
    }

    public final double getWeightValue() {
        return weight;
    }

    public final WeightUnit getWeightUnit() {
        return weightUnit;
    }
}
