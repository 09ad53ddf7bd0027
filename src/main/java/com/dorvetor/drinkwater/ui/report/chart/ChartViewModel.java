/*
 * Holds the chart period and selected date, and starts a background refresh for the chosen period.
 * loadChartData publishes selectedDate to dateLiveData and records the period. It then launches
 * one of the week, month or year refresh functions through launchIo, handing each this view model
 * and the date.
 */
package com.dorvetor.drinkwater.ui.report.chart;

import androidx.lifecycle.MutableLiveData;

import com.dorvetor.drinkwater.ui.base.BaseViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.report.chart.ChartData;
import app.report.chart.ChartRepository;
import app.report.chart.RefreshMonthDataKt;
import app.report.chart.RefreshWeekDataKt;
import app.report.chart.RefreshYearDataKt;

import java.util.Calendar;

public final class ChartViewModel extends BaseViewModel {
    public final ChartRepository repository;
    public MutableLiveData<ChartData> chartData;
    public MutableLiveData<Calendar> dateLiveData;
    public int period;
    public Calendar selectedDate;

    public ChartViewModel(ChartRepository mRepository) {
        this.repository = mRepository;
        this.chartData = new MutableLiveData<>();
        this.dateLiveData = new MutableLiveData<>();
        // Calendar.getInstance starts the date at the current moment in the default time zone and
        // locale.
        this.selectedDate = Calendar.getInstance();
    }

    /**
     * Period 0 maps to refreshWeekData, 1 to refreshMonthData and 2 to refreshYearData. Any other
     * value still posts the date and stores the period, but launches nothing.
     */
    public final void loadChartData(int period) {
        this.dateLiveData.postValue(selectedDate);
        this.period = period;
        if (period == 0) {
            AppExtensionsKt.launchIo(c -> RefreshWeekDataKt.refreshWeekData(this, this.selectedDate, c));
        } else if (period == 1) {
            AppExtensionsKt.launchIo(c -> RefreshMonthDataKt.refreshMonthData(this, this.selectedDate, c));
        } else if (period == 2) {
            AppExtensionsKt.launchIo(c -> RefreshYearDataKt.refreshYearData(this, this.selectedDate, c));
        }
    }
}
