/*
 * Shows one period of the water report, with the page type from the arguments: 0 is a week, 1 a
 * month and 2 a year. initViews reads the chart config and asks the shared view model to load
 * data. initListeners observes two LiveData streams: chartData fills the chart and the average,
 * frequency and completion labels, and dateLiveData fills the range label and shows or hides the
 * next and today arrows. The arrow listeners move the view model's selected date and reload.
 * Config changes arrive over EventBus between onStart and onStop. chartConfig must be assigned
 * before initListeners, getChartConfig or the observers run, or they throw.
 */
package app.report.chart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.database.converter.WaterUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.ChartConfig;
import app.settings.ChartType;
import app.ui.fragment.BaseFragment;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.report.chart.ChartView;
import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel;
import com.dorvetor.drinkwater.widget.autotext.AutofitTextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import outline.OutlineSupport;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ChartFragment extends BaseFragment {

  public static final Companion companion = new Companion(null);
  /**
   * The page type (0, 1 or 2) is fixed from the arguments and picks the range label format, the
   * average title and the period passed to loadChartData.
   */
  public int chartType;
  public ChartConfig chartConfig;
  /**
   * The view model is created through Koin on the first getViewModel call. NONE skips locking, so
   * the first access is expected on one thread.
   */
  public final Lazy viewModel =
      LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChartViewModelProvider(this, null, null,
          new FragmentOwnerProvider(this), null));
  /**
   * Maps view ids to found views for findChildView. It is cleared whenever the view hierarchy goes
   * away, so no stale views are returned.
   */
  public HashMap viewCache;

  @Override public void initViews() {
    this.chartConfig = AppSettings.INSTANCE.getChartConfig();
    Bundle arguments = getArguments();
    // With no arguments the page falls back to type 0, the weekly page.
    this.chartType = arguments != null ? arguments.getInt("arg_type_char") : 0;
    getViewModel().loadChartData(this.chartType);
  }

  /**
   * Action codes 0, 1 and 2 make the listener step back, step forward or jump to today.
   */
  @Override public void initData() {
    ((AppCompatImageView) findChildView(R.id.ivPrevious)).setOnClickListener(
        new NavClickListener(0, this));
    ((AppCompatImageView) findChildView(R.id.ivNext)).setOnClickListener(
        new NavClickListener(1, this));
    ((AppCompatImageView) findChildView(R.id.ivToday)).setOnClickListener(
        new NavClickListener(2, this));
  }

  @Override @SuppressLint("SetTextI18n") public void initListeners() {
    TextView unitView = (TextView) findChildView(R.id.tvUnit);
    Intrinsics.checkExpressionValueIsNotNull(unitView, "tvUnit");
    ChartConfig chartConfig = this.chartConfig;
    if (chartConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mChartConfig");
      throw null;
    }
    String unitText;
    // The label names the plotted unit: "(%)" for the percent chart, otherwise the current water
    // unit inside parentheses.
    if (chartConfig.chartType == ChartType.PERCENT) {
      unitText = "(%)";
    } else {
      unitText = "(" + AppSettings.INSTANCE.getWaterUnit().getUnit() + ")";
    }
    unitView.setText(unitText);
    // Each emission reapplies the chart type, data, labels, average line and flags, so the view
    // always matches the latest data and config.
    getViewModel().chartData.observe(this, new Observer() {
      @Override public final void onChanged(Object emitted) {
        ChartData chartData = (ChartData) emitted;
        ((ChartView) ChartFragment.this.findChildView(R.id.charView)).setTypeShow(
            ChartFragment.getChartConfig(ChartFragment.this).chartType);
        ((ChartView) ChartFragment.this.findChildView(R.id.charView)).setData(chartData.chartList);
        WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
        TextView averageView = (TextView) ChartFragment.this.findChildView(R.id.tvAverage);
        StringBuilder averageText = OutlineSupport.newCheckedBuilder(averageView, "tvAverage");
        ChartExtraInfo chartExtraInfo = chartData.extraInfo;
        Objects.requireNonNull(chartExtraInfo);
        Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
        // Here FL_OZ selects the fl oz average and every other unit selects ml.
        averageView.setText(averageText.append(AppExtensionsKt.formatWaterWithUnit(
            waterUnit == WaterUnit.FL_OZ ? chartExtraInfo.averageFlOz : chartExtraInfo.averageMl,
            waterUnit)).append("/").append(ChartFragment.this.getString(R.string.common_day))
            .toString());
        TextView frequencyView = (TextView) ChartFragment.this.findChildView(R.id.tvDrinkFrequency);
        StringBuilder frequencyText = OutlineSupport.newCheckedBuilder(frequencyView, "tvDrinkFrequency");
        frequencyText.append(String.valueOf(chartData.extraInfo.drinkFrequency));
        frequencyView.setText(frequencyText.append(ChartFragment.this.getString(R.string.common_times))
            .append("/")
            .append(ChartFragment.this.getString(R.string.common_day))
            .toString());
        TextView completionView = (TextView) ChartFragment.this.findChildView(R.id.tvAverageCompletion);
        StringBuilder completionText = OutlineSupport.newCheckedBuilder(completionView, "tvAverageCompletion");
        completionText.append(String.valueOf(chartData.extraInfo.averageCompletion));
        completionText.append("%");
        completionView.setText(completionText.toString());
        ChartView chartView = (ChartView) ChartFragment.this.findChildView(R.id.charView);
        // The average line uses the same scale as the bars: an amount in the current unit for
        // CAPACITY, and the completion percent for any other chart type.
        double average;
        if (ChartFragment.getChartConfig(ChartFragment.this).chartType
            == ChartType.CAPACITY) {
          ChartExtraInfo extraInfo = chartData.extraInfo;
          Objects.requireNonNull(extraInfo);
          Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
          if (waterUnit == WaterUnit.FL_OZ) {
            average = extraInfo.averageFlOz;
          } else {
            average = extraInfo.averageMl;
          }
        } else {
          average = chartData.extraInfo.averageCompletion;
        }
        chartView.setAverageValue(average);
        ((ChartView) ChartFragment.this.findChildView(R.id.charView)).setShowAverageLine(
            ChartFragment.getChartConfig(ChartFragment.this).showValues);
        ((ChartView) ChartFragment.this.findChildView(R.id.charView)).setShowData(
            ChartFragment.getChartConfig(ChartFragment.this).showGrid);
      }
    });
    getViewModel().dateLiveData.observe(this, new Observer() {
      @Override  public final void onChanged(Object emitted) {
        Calendar calendar = (Calendar) emitted;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        // Both working copies are clones, so moving them to week bounds never changes the calendar
        // that the view model emitted.
        Calendar shownDate = AppExtensionsKt.cloneCalendar(calendar);
        Calendar patternDate = AppExtensionsKt.cloneCalendar(calendar);
        Calendar yesterday = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(yesterday, "yesterday");
        Intrinsics.checkParameterIsNotNull(yesterday, "$this$previousDay");
        yesterday.add(Calendar.DATE, -1);
        int pageType = ChartFragment.this.chartType;
        if (pageType == 0) {
          Calendar thisYear = Calendar.getInstance();
          Intrinsics.checkParameterIsNotNull(patternDate, "$this$startWeek");
          // DAY_OF_WEEK counts Sunday as 1 and Monday as 2.
          // This moves to Monday: a Wednesday (4) steps back 2 days, a Sunday (1) back 6.
          patternDate.add(Calendar.DATE, -((patternDate.get(Calendar.DAY_OF_WEEK) + 5) % 7));
          // The year is shown when either end of the week falls outside the current year. A week
          // that starts in late December of last year therefore prints both ends as yyyy-MM-dd.
          String datePattern = patternDate.get(Calendar.YEAR) != thisYear.get(Calendar.YEAR) ? "yyyy-MM-dd" : "MM-dd";
          AppExtensionsKt.endWeek(patternDate);
          if (patternDate.get(Calendar.YEAR) != thisYear.get(Calendar.YEAR)) {
            datePattern = "yyyy-MM-dd";
          }
          Intrinsics.checkParameterIsNotNull(shownDate, "$this$startWeek");
          // The shown copy is moved to Monday and then to the week end by the same steps as the
          // pattern copy, giving the two ends of the range text.
          shownDate.add(Calendar.DATE, -((shownDate.get(Calendar.DAY_OF_WEEK) + 5) % 7));
          String rangeStart = AppExtensionsKt.formatDate(shownDate, datePattern) + " ~ ";
          AppExtensionsKt.endWeek(shownDate);
          StringBuilder rangeBuilder = OutlineSupport.newBuilder(rangeStart);
          rangeBuilder.append(AppExtensionsKt.formatDate(shownDate, datePattern));
          String rangeText = rangeBuilder.toString();
          TextView rangeView = (TextView) ChartFragment.this.findChildView(R.id.tvRangeDate);
          Intrinsics.checkExpressionValueIsNotNull(rangeView, "tvRangeDate");
          rangeView.setText(rangeText);
          Calendar thisWeekEnd = Calendar.getInstance();
          Intrinsics.checkExpressionValueIsNotNull(thisWeekEnd, "currentDate");
          AppExtensionsKt.endWeek(thisWeekEnd);
          // Both calendars have their hour reset, so the time of day cannot tip the comparison
          // below.
          AppExtensionsKt.resetHour(shownDate);
          AppExtensionsKt.resetHour(thisWeekEnd);
          // When the shown week ends at or after the current week's end, there is no later week to
          // page to. The next and today arrows are then hidden.
          if (shownDate.getTimeInMillis() >= thisWeekEnd.getTimeInMillis()) {
            AppCompatImageView nextButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            // Invisible keeps the arrow's space, so the layout does not shift.
            OutlineSupport.setCheckedVisibility(nextButton, "ivNext", nextButton, "$this$invisible", View.INVISIBLE);
            AppCompatImageView todayButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(todayButton, "ivToday", todayButton, "$this$invisible", View.INVISIBLE);
          } else if (shownDate.getTimeInMillis() < thisWeekEnd.getTimeInMillis()) {
            AppCompatImageView nextButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(nextButton, "ivNext", nextButton, "$this$visible", View.VISIBLE);
            AppCompatImageView todayButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(todayButton, "ivToday", todayButton, "$this$visible", View.VISIBLE);
          }
        } else if (pageType == 1) {
          String monthText = AppExtensionsKt.formatDate(shownDate, "MM-yyyy");
          TextView rangeView = (TextView) ChartFragment.this.findChildView(R.id.tvRangeDate);
          Intrinsics.checkExpressionValueIsNotNull(rangeView, "tvRangeDate");
          rangeView.setText(monthText);
          Calendar thisMonth = Calendar.getInstance(Locale.ENGLISH);
          // Each "yyyy.MM" text is parsed as a number, so months order correctly because MM is
          // zero-padded. For example, .09 parses below .10, and December of one year parses below
          // January of the next.
          double shownMonth = Double.parseDouble(AppExtensionsKt.formatDate(shownDate, "yyyy.MM"));
          Intrinsics.checkExpressionValueIsNotNull(thisMonth, "currentDate");
          // When the shown month is the current month or later, the next and today arrows are
          // hidden. Otherwise they are shown.
          if (shownMonth >= Double.parseDouble(AppExtensionsKt.formatDate(thisMonth, "yyyy.MM"))) {
            AppCompatImageView nextButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(nextButton, "ivNext", nextButton, "$this$invisible", View.INVISIBLE);
            AppCompatImageView todayButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(todayButton, "ivToday", todayButton, "$this$invisible", View.INVISIBLE);
          } else {
            AppCompatImageView nextButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(nextButton, "ivNext", nextButton, "$this$visible", View.VISIBLE);
            AppCompatImageView todayButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(todayButton, "ivToday", todayButton, "$this$visible", View.VISIBLE);
          }
        } else if (pageType == 2) {
          String yearText = AppExtensionsKt.formatDate(shownDate, "yyyy");
          TextView rangeView = (TextView) ChartFragment.this.findChildView(R.id.tvRangeDate);
          Intrinsics.checkExpressionValueIsNotNull(rangeView, "tvRangeDate");
          rangeView.setText(yearText);
          Calendar currentDate = Calendar.getInstance();
          // Only the year numbers are compared.
          if (shownDate.get(Calendar.YEAR) >= currentDate.get(Calendar.YEAR)) {
            AppCompatImageView nextButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(nextButton, "ivNext", nextButton, "$this$invisible", View.INVISIBLE);
            AppCompatImageView todayButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(todayButton, "ivToday", todayButton, "$this$invisible", View.INVISIBLE);
          } else {
            AppCompatImageView nextButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(nextButton, "ivNext", nextButton, "$this$visible", View.VISIBLE);
            AppCompatImageView todayButton = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(todayButton, "ivToday", todayButton, "$this$visible", View.VISIBLE);
          }
        }
      }
    });
    // Page types other than 0, 1 and 2 leave the average title as it is in the layout.
    int pageType = this.chartType;
    if (pageType == 0) {
      ((AutofitTextView) findChildView(R.id.tvTitleAverage)).setText(R.string.weekly_average);
    } else if (pageType == 1) {
      ((AutofitTextView) findChildView(R.id.tvTitleAverage)).setText(R.string.monthly_average);
    } else if (pageType == 2) {
      ((AutofitTextView) findChildView(R.id.tvTitleAverage)).setText(R.string.yearly_average);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache drops references to the destroyed views. Later lookups then search the
    // new view tree.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * EventBus delivers posted ChartConfig events on the main thread, and only while this fragment
   * is registered between onStart and onStop. Events posted while it is stopped never reach it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(ChartConfig chartConfig) {
    Intrinsics.checkParameterIsNotNull(chartConfig, "event");
    // The new config replaces the stored one, so later chartData emissions read it through
    // getChartConfig.
    this.chartConfig = chartConfig;
    ((ChartView) findChildView(R.id.charView)).setTypeShow(chartConfig.chartType);
    ((ChartView) findChildView(R.id.charView)).setShowAverageLine(chartConfig.showValues);
    ((ChartView) findChildView(R.id.charView)).setShowData(chartConfig.showGrid);
    TextView unitView = (TextView) findChildView(R.id.tvUnit);
    Intrinsics.checkExpressionValueIsNotNull(unitView, "tvUnit");
    ChartConfig config = this.chartConfig;
    if (config == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mChartConfig");
      throw null;
    }
    String unitText;
    if (config.chartType == ChartType.PERCENT) {
      unitText = "(%)";
    } else {
      unitText = "(" + AppSettings.INSTANCE.getWaterUnit().getUnit() + ")";
    }
    unitView.setText(unitText);
    // The reload is needed because a change of chart type changes which value each point plots.
    getViewModel().loadChartData(this.chartType);
  }

  @Override public void onStart() {
    super.onStart();
    // Registration is paired with onStop, so events arrive only while the fragment is started.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_chart;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Handles the three arrow buttons. Each one changes the view model's selectedDate in place and
   * then reloads with the view model's own period.
   */
  public static final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavClickListener(int actionCode, Object targetFragment) {
      this.action = actionCode;
      this.target = targetFragment;
    }

    @Override public final void onClick(View view) {
      int actionCode = this.action;
      if (actionCode != 0) {
        if (actionCode != 1) {
          // Today resets the selected date to the current moment, whatever period is shown.
          if (actionCode == 2) {
            ChartFragment chartFragment = (ChartFragment) this.target;
            ChartViewModel viewModel = chartFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            viewModel.selectedDate = Calendar.getInstance();
            viewModel.loadChartData(viewModel.period);
            return;
          }
          throw null;
        }
        ChartFragment owner = (ChartFragment) this.target;
        ChartViewModel chartModel = owner.getViewModel();
        int shownPeriod = chartModel.period;
        // Next moves the selected date by one week, month or year for periods 0, 1 and 2. Any
        // other period leaves the date unchanged and skips the reload.
        if (shownPeriod != 0) {
          if (shownPeriod != 1) {
            if (shownPeriod == 2) {
              Calendar calendar = chartModel.selectedDate;
              Intrinsics.checkExpressionValueIsNotNull(calendar, "mDateSelected");
              Intrinsics.checkParameterIsNotNull(calendar, "$this$nextYear");
              calendar.add(Calendar.YEAR, 1);
              chartModel.loadChartData(chartModel.period);
            }
          } else {
            Calendar selectedDate = chartModel.selectedDate;
            Intrinsics.checkExpressionValueIsNotNull(selectedDate, "mDateSelected");
            Intrinsics.checkParameterIsNotNull(selectedDate, "$this$nextMonth");
            // Calendar clamps the day of month, so stepping forward from January 31 lands on the
            // last day of February.
            selectedDate.add(Calendar.MONTH, 1);
            chartModel.loadChartData(chartModel.period);
          }
        } else {
          Calendar selectedDate = chartModel.selectedDate;
          Intrinsics.checkExpressionValueIsNotNull(selectedDate, "mDateSelected");
          Intrinsics.checkParameterIsNotNull(selectedDate, "$this$nextWeek");
          selectedDate.add(Calendar.DATE, 7);
          chartModel.loadChartData(chartModel.period);
        }
      } else {
        ChartFragment owner = (ChartFragment) this.target;
        ChartViewModel chartModel = owner.getViewModel();
        int shownPeriod = chartModel.period;
        // Previous mirrors Next with negative steps, and also does nothing for an unknown period.
        if (shownPeriod != 0) {
          if (shownPeriod != 1) {
            if (shownPeriod == 2) {
              Calendar selectedDate = chartModel.selectedDate;
              Intrinsics.checkExpressionValueIsNotNull(selectedDate, "mDateSelected");
              Intrinsics.checkParameterIsNotNull(selectedDate, "$this$previousYear");
              selectedDate.add(Calendar.YEAR, -1);
              chartModel.loadChartData(chartModel.period);
            }
          } else {
            Calendar selectedDate = chartModel.selectedDate;
            Intrinsics.checkExpressionValueIsNotNull(selectedDate, "mDateSelected");
            Intrinsics.checkParameterIsNotNull(selectedDate, "$this$previousMonth");
            selectedDate.add(Calendar.MONTH, -1);
            chartModel.loadChartData(chartModel.period);
          }
        } else {
          Calendar selectedDate = chartModel.selectedDate;
          Intrinsics.checkExpressionValueIsNotNull(selectedDate, "mDateSelected");
          Intrinsics.checkParameterIsNotNull(selectedDate, "$this$previousWeek");
          selectedDate.add(Calendar.DATE, -7);
          chartModel.loadChartData(chartModel.period);
        }
      }
    }
  }

  /**
   * Resolves the ChartViewModel through Koin for the given fragment. It runs once, inside the Lazy
   * above.
   */
  public static final class ChartViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 parametersProducer;
    public final Function0 ownerProducer;
    public final Function0 extrasProducer;
    public final Qualifier qualifier;

    public ChartViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 ownerProducer,
        Function0 extrasProducer, Function0 parametersProducer) {
      super(0);
      this.fragment = fragment;
      this.qualifier = qualifier;
      this.ownerProducer = ownerProducer;
      this.extrasProducer = extrasProducer;
      this.parametersProducer = parametersProducer;
    }

    @Override public final Object invoke() {
      return FragmentExtKt.getViewModel(this.fragment, this.qualifier, this.ownerProducer,
          this.extrasProducer, Reflection.getOrCreateKotlinClass(ChartViewModel.class), this.parametersProducer);
    }
  }

  /**
   * Builds a ViewModelOwner from this fragment, so the view model is tied to this fragment's
   * lifecycle.
   */
  public static final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override public final Object invoke() {
      ViewModelOwner.Companion ownerCompanion = ViewModelOwner.Companion;
      Fragment fragment = this.fragment;
      return ownerCompanion.from(fragment, fragment);
    }
  }

  /**
   * Throws if chartConfig has not been assigned yet. Callers therefore must run after initViews or
   * a config event has set it.
   */
  public static final ChartConfig getChartConfig(ChartFragment chartFragment) {
    ChartConfig chartConfig = chartFragment.chartConfig;
    if (chartConfig != null) {
      return chartConfig;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mChartConfig");
    throw null;
  }

  @Override public void onViewReleased() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns the view with this id from the fragment's view and caches the result. A missing root
   * returns null and caches nothing. A root without that id caches the null, and the cache is
   * cleared only when the view goes away.
   */
  public View findChildView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(viewId));
    if (view != null) {
      return view;
    }
    View root = getView();
    if (root == null) {
      return null;
    }
    View findViewById = root.findViewById(viewId);
    this.viewCache.put(Integer.valueOf(viewId), findViewById);
    return findViewById;
  }

  public final ChartViewModel getViewModel() {
    return (ChartViewModel) this.viewModel.getValue();
  }
}
