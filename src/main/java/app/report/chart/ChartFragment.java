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

/**
 * One report page. chartType 0, 1 and 2 select week, month and year; the page title, the range
 * label and the steps in NavClickListener all follow this mapping.
 */
public final class ChartFragment extends BaseFragment {

  public static final Companion companion = new Companion(null);
  public int chartType;
  public ChartConfig chartConfig;
  /**
   * NONE means the lazy value is not locked, so every getViewModel call must come from one thread,
   * here the main thread.
   */
  public final Lazy viewModel =
      LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChartViewModelProvider(this, null, null,
          new FragmentOwnerProvider(this), null));
  /**
   * Maps a view id to its found view. It is emptied whenever the view hierarchy goes away, so
   * views from an old hierarchy are not handed out.
   */
  public HashMap viewCache;

  /**
   * Reads the chart settings and the page type, then starts the first load. With no arguments the
   * type falls back to 0, the weekly page.
   */
  @Override public void initViews() {
    Objects.requireNonNull(AppSettings.Companion);
    this.chartConfig = AppSettings.INSTANCE.getChartConfig();
    Bundle arguments = getArguments();
    // The key must match the one ChartPagerAdapter writes.
    this.chartType = arguments != null ? arguments.getInt("arg_type_char") : 0;
    getViewModel().loadChartData(this.chartType);
  }

  @Override public void initData() {
    ((AppCompatImageView) findChildView(R.id.ivPrevious)).setOnClickListener(
        new NavClickListener(0, this));
    ((AppCompatImageView) findChildView(R.id.ivNext)).setOnClickListener(
        new NavClickListener(1, this));
    ((AppCompatImageView) findChildView(R.id.ivToday)).setOnClickListener(
        new NavClickListener(2, this));
  }

  /**
   * Sets the unit label, binds both LiveData observers and sets the page title. chartConfig must
   * already be set here; a null value ends in an exception.
   */
  @Override @SuppressLint("SetTextI18n") public void initListeners() {
    TextView textView = (TextView) findChildView(R.id.tvUnit);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnit");
    ChartConfig chartConfig = this.chartConfig;
    if (chartConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mChartConfig");
      throw null;
    }
    String str;
    // Percent charts show "(%)"; every other type shows the current water unit's text in
    // parentheses.
    if (chartConfig.chartType == ChartType.PERCENT) {
      str = "(%)";
    } else {
      Objects.requireNonNull(AppSettings.Companion);
      str = "(" + AppSettings.INSTANCE.getWaterUnit().getUnit() + ")";
    }
    textView.setText(str);
    // Each new ChartData redraws the chart and the three summary texts. The water unit is read
    // again from settings on every update, so a unit change shows on the next load.
    getViewModel().chartData.observe(this, new Observer() {
      @Override public final void onChanged(Object obj) {
        ChartData chartData = (ChartData) obj;
        ((ChartView) ChartFragment.this.findChildView(R.id.charView)).setTypeShow(
            ChartFragment.getChartConfig(ChartFragment.this).chartType);
        ((ChartView) ChartFragment.this.findChildView(R.id.charView)).setData(chartData.chartList);
        Objects.requireNonNull(AppSettings.Companion);
        WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
        TextView textView = (TextView) ChartFragment.this.findChildView(R.id.tvAverage);
        StringBuilder sb = OutlineSupport.newCheckedBuilder(textView, "tvAverage");
        ChartExtraInfo chartExtraInfo = chartData.extraInfo;
        Objects.requireNonNull(chartExtraInfo);
        Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
        // Fl oz users see averageFlOz and every other unit sees averageMl; the text ends in "/"
        // plus the day string.
        textView.setText(sb.append(AppExtensionsKt.formatWaterWithUnit(
            waterUnit == WaterUnit.FL_OZ ? chartExtraInfo.averageFlOz : chartExtraInfo.averageMl,
            waterUnit)).append("/").append(ChartFragment.this.getString(R.string.common_day))
            .toString());
        TextView textView2 = (TextView) ChartFragment.this.findChildView(R.id.tvDrinkFrequency);
        StringBuilder sb2 = OutlineSupport.newCheckedBuilder(textView2, "tvDrinkFrequency");
        sb2.append(String.valueOf(chartData.extraInfo.drinkFrequency));
        textView2.setText(sb2.append(ChartFragment.this.getString(R.string.common_times))
            .append("/")
            .append(ChartFragment.this.getString(R.string.common_day))
            .toString());
        TextView textView3 = (TextView) ChartFragment.this.findChildView(R.id.tvAverageCompletion);
        StringBuilder sb3 = OutlineSupport.newCheckedBuilder(textView3, "tvAverageCompletion");
        sb3.append(String.valueOf(chartData.extraInfo.averageCompletion));
        sb3.append("%");
        textView3.setText(sb3.toString());
        ChartView chartView = (ChartView) ChartFragment.this.findChildView(R.id.charView);
        // The average line uses the same scale as the plotted values. For CAPACITY it is the
        // average amount in the current unit; otherwise it is the completion percentage.
        double average;
        if (ChartFragment.getChartConfig(ChartFragment.this).chartType
            == ChartType.CAPACITY) {
          ChartExtraInfo chartExtraInfo2 = chartData.extraInfo;
          Objects.requireNonNull(chartExtraInfo2);
          Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
          if (waterUnit == WaterUnit.FL_OZ) {
            average = chartExtraInfo2.averageFlOz;
          } else {
            average = chartExtraInfo2.averageMl;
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
    // Rewrites the range label for the selected date. Next and today are hidden once the shown
    // period reaches the current one, so navigation never moves past the present period.
    getViewModel().dateLiveData.observe(this, new Observer() {
      @Override  public final void onChanged(Object obj) {
        Calendar calendar = (Calendar) obj;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        // Two calendars are taken because each is moved to the week's start and end. One only
        // decides the date pattern, and the other builds the label.
        Calendar cloneCalendar = AppExtensionsKt.cloneCalendar(calendar);
        Calendar cloneCalendar2 = AppExtensionsKt.cloneCalendar(calendar);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "yesterday");
        Intrinsics.checkParameterIsNotNull(instance, "$this$previousDay");
        instance.add(5, -1);
        int i = ChartFragment.this.chartType;
        if (i == 0) {
          Calendar instance2 = Calendar.getInstance();
          Intrinsics.checkParameterIsNotNull(cloneCalendar2, "$this$startWeek");
          // Field 5 is Calendar.DATE and 7 is DAY_OF_WEEK, which counts Sunday as 1 and Monday as 2.
          // This moves to Monday: a Wednesday (4) steps back 2 days, a Sunday (1) back 6.
          cloneCalendar2.add(5, -((cloneCalendar2.get(7) + 5) % 7));
          // The year is shown when the week's start or its end lies outside the current year, for
          // example a week from Dec 30 to Jan 5.
          String str = cloneCalendar2.get(1) != instance2.get(1) ? "yyyy-MM-dd" : "MM-dd";
          AppExtensionsKt.endWeek(cloneCalendar2);
          if (cloneCalendar2.get(1) != instance2.get(1)) {
            str = "yyyy-MM-dd";
          }
          Intrinsics.checkParameterIsNotNull(cloneCalendar, "$this$startWeek");
          cloneCalendar.add(5, -((cloneCalendar.get(7) + 5) % 7));
          String formatDate = AppExtensionsKt.formatDate(cloneCalendar, str) + " ~ ";
          AppExtensionsKt.endWeek(cloneCalendar);
          StringBuilder sb = OutlineSupport.newBuilder(formatDate);
          sb.append(AppExtensionsKt.formatDate(cloneCalendar, str));
          String sb2 = sb.toString();
          TextView textView = (TextView) ChartFragment.this.findChildView(R.id.tvRangeDate);
          Intrinsics.checkExpressionValueIsNotNull(textView, "tvRangeDate");
          textView.setText(sb2);
          Calendar calendar2 = Calendar.getInstance();
          Intrinsics.checkExpressionValueIsNotNull(calendar2, "currentDate");
          // Compares the end of the shown week with the end of this week, with both hours reset,
          // so only the date decides.
          AppExtensionsKt.endWeek(calendar2);
          AppExtensionsKt.resetHour(cloneCalendar);
          AppExtensionsKt.resetHour(calendar2);
          if (cloneCalendar.getTimeInMillis() >= calendar2.getTimeInMillis()) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            // 4 is View.INVISIBLE and 0 is View.VISIBLE. Invisible keeps the arrow's space, so the
            // layout does not shift.
            OutlineSupport.setCheckedVisibility(appCompatImageView, "ivNext", appCompatImageView, "$this$invisible", 4);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(appCompatImageView2, "ivToday", appCompatImageView2, "$this$invisible", 4);
          } else if (cloneCalendar.getTimeInMillis() < calendar2.getTimeInMillis()) {
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(appCompatImageView3, "ivNext", appCompatImageView3, "$this$visible", 0);
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(appCompatImageView4, "ivToday", appCompatImageView4, "$this$visible", 0);
          }
        } else if (i == 1) {
          String formatDate2 = AppExtensionsKt.formatDate(cloneCalendar, "MM-yyyy");
          TextView textView2 = (TextView) ChartFragment.this.findChildView(R.id.tvRangeDate);
          Intrinsics.checkExpressionValueIsNotNull(textView2, "tvRangeDate");
          textView2.setText(formatDate2);
          Calendar instance3 = Calendar.getInstance(Locale.ENGLISH);
          // Reading "yyyy.MM" as a number keeps month order because the month always has two
          // digits. March 2024 gives 2024.03 and October gives 2024.1, and 2024.03 < 2024.1.
          double parseDouble = Double.parseDouble(AppExtensionsKt.formatDate(cloneCalendar, "yyyy.MM"));
          Intrinsics.checkExpressionValueIsNotNull(instance3, "currentDate");
          if (parseDouble >= Double.parseDouble(AppExtensionsKt.formatDate(instance3, "yyyy.MM"))) {
            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(appCompatImageView5, "ivNext", appCompatImageView5, "$this$invisible", 4);
            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(appCompatImageView6, "ivToday", appCompatImageView6, "$this$invisible", 4);
          } else {
            AppCompatImageView appCompatImageView7 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(appCompatImageView7, "ivNext", appCompatImageView7, "$this$visible", 0);
            AppCompatImageView appCompatImageView8 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(appCompatImageView8, "ivToday", appCompatImageView8, "$this$visible", 0);
          }
        } else if (i == 2) {
          String formatDate3 = AppExtensionsKt.formatDate(cloneCalendar, "yyyy");
          TextView textView3 = (TextView) ChartFragment.this.findChildView(R.id.tvRangeDate);
          Intrinsics.checkExpressionValueIsNotNull(textView3, "tvRangeDate");
          textView3.setText(formatDate3);
          Calendar currentDate = Calendar.getInstance();
          // Field 1 is Calendar.YEAR; only the year numbers are compared.
          if (cloneCalendar.get(1) >= currentDate.get(1)) {
            AppCompatImageView appCompatImageView9 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(appCompatImageView9, "ivNext", appCompatImageView9, "$this$invisible", 4);
            AppCompatImageView appCompatImageView10 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(appCompatImageView10, "ivToday", appCompatImageView10, "$this$invisible", 4);
          } else {
            AppCompatImageView appCompatImageView11 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivNext);
            OutlineSupport.setCheckedVisibility(appCompatImageView11, "ivNext", appCompatImageView11, "$this$visible", 0);
            AppCompatImageView appCompatImageView12 = (AppCompatImageView) ChartFragment.this.findChildView(R.id.ivToday);
            OutlineSupport.setCheckedVisibility(appCompatImageView12, "ivToday", appCompatImageView12, "$this$visible", 0);
          }
        }
      }
    });
    // Title follows the page type; any other value leaves the layout's own text.
    int i = this.chartType;
    if (i == 0) {
      ((AutofitTextView) findChildView(R.id.tvTitleAverage)).setText(R.string.weekly_average);
    } else if (i == 1) {
      ((AutofitTextView) findChildView(R.id.tvTitleAverage)).setText(R.string.monthly_average);
    } else if (i == 2) {
      ((AutofitTextView) findChildView(R.id.tvTitleAverage)).setText(R.string.yearly_average);
    }
  }

  /**
   * Cached views belong to the destroyed hierarchy. Clearing makes findChildView search the next
   * hierarchy again.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Runs on the main thread for each posted ChartConfig. Display flags apply at once, and the data
   * is then reloaded because the chart type changes which values are plotted.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(ChartConfig chartConfig) {
    Intrinsics.checkParameterIsNotNull(chartConfig, "event");
    this.chartConfig = chartConfig;
    ((ChartView) findChildView(R.id.charView)).setTypeShow(chartConfig.chartType);
    ((ChartView) findChildView(R.id.charView)).setShowAverageLine(chartConfig.showValues);
    ((ChartView) findChildView(R.id.charView)).setShowData(chartConfig.showGrid);
    TextView textView = (TextView) findChildView(R.id.tvUnit);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnit");
    ChartConfig chartConfig2 = this.chartConfig;
    if (chartConfig2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mChartConfig");
      throw null;
    }
    String str;
    if (chartConfig2.chartType == ChartType.PERCENT) {
      str = "(%)";
    } else {
      Objects.requireNonNull(AppSettings.Companion);
      str = "(" + AppSettings.INSTANCE.getWaterUnit().getUnit() + ")";
    }
    textView.setText(str);
    // Reloads with this page's own type.
    getViewModel().loadChartData(this.chartType);
  }

  @Override public void onStart() {
    super.onStart();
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
   * Action 0 steps back one period, 1 steps forward, and 2 jumps to today. Any other action code
   * ends in an exception.
   */
  public static final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavClickListener(int i, Object obj) {
      this.action = i;
      this.target = obj;
    }

    @Override public final void onClick(View view) {
      // Steps follow viewModel.period: 0 is 7 days, 1 is a month, 2 is a year. selectedDate is
      // changed in place and then reloaded; a period outside 0–2 changes and reloads nothing.
      int i = this.action;
      if (i != 0) {
        if (i != 1) {
          if (i == 2) {
            ChartFragment chartFragment = (ChartFragment) this.target;
            Companion companion = ChartFragment.companion;
            ChartViewModel viewModel = chartFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // Resets to now and reloads the same period.
            viewModel.selectedDate = Calendar.getInstance();
            viewModel.loadChartData(viewModel.period);
            return;
          }
          throw null;
        }
        ChartFragment chartFragment2 = (ChartFragment) this.target;
        Companion companion2 = ChartFragment.companion;
        ChartViewModel viewModel2 = chartFragment2.getViewModel();
        int i2 = viewModel2.period;
        if (i2 != 0) {
          if (i2 != 1) {
            if (i2 == 2) {
              Calendar calendar = viewModel2.selectedDate;
              Intrinsics.checkExpressionValueIsNotNull(calendar, "mDateSelected");
              Intrinsics.checkParameterIsNotNull(calendar, "$this$nextYear");
              calendar.add(1, 1);
              viewModel2.loadChartData(viewModel2.period);
            }
          } else {
            Calendar calendar2 = viewModel2.selectedDate;
            Intrinsics.checkExpressionValueIsNotNull(calendar2, "mDateSelected");
            Intrinsics.checkParameterIsNotNull(calendar2, "$this$nextMonth");
            // Calendar clamps the day to the month's length, so Jan 31 plus one month gives Feb 28
            // or 29.
            calendar2.add(2, 1);
            viewModel2.loadChartData(viewModel2.period);
          }
        } else {
          Calendar calendar3 = viewModel2.selectedDate;
          Intrinsics.checkExpressionValueIsNotNull(calendar3, "mDateSelected");
          Intrinsics.checkParameterIsNotNull(calendar3, "$this$nextWeek");
          calendar3.add(5, 7);
          viewModel2.loadChartData(viewModel2.period);
        }
      } else {
        ChartFragment chartFragment3 = (ChartFragment) this.target;
        Companion companion3 = ChartFragment.companion;
        ChartViewModel viewModel3 = chartFragment3.getViewModel();
        int i3 = viewModel3.period;
        if (i3 != 0) {
          if (i3 != 1) {
            if (i3 == 2) {
              Calendar calendar4 = viewModel3.selectedDate;
              Intrinsics.checkExpressionValueIsNotNull(calendar4, "mDateSelected");
              Intrinsics.checkParameterIsNotNull(calendar4, "$this$previousYear");
              calendar4.add(1, -1);
              viewModel3.loadChartData(viewModel3.period);
            }
          } else {
            Calendar calendar5 = viewModel3.selectedDate;
            Intrinsics.checkExpressionValueIsNotNull(calendar5, "mDateSelected");
            Intrinsics.checkParameterIsNotNull(calendar5, "$this$previousMonth");
            calendar5.add(2, -1);
            viewModel3.loadChartData(viewModel3.period);
          }
        } else {
          Calendar calendar6 = viewModel3.selectedDate;
          Intrinsics.checkExpressionValueIsNotNull(calendar6, "mDateSelected");
          Intrinsics.checkParameterIsNotNull(calendar6, "$this$previousWeek");
          calendar6.add(5, -7);
          viewModel3.loadChartData(viewModel3.period);
        }
      }
    }
  }

  /**
   * Builds the view model on first access of viewModel. The fragment passes FragmentOwnerProvider
   * as the fourth argument and null for the others.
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
   * Used from the observers. A null chartConfig ends in an exception rather than being returned.
   */
  public static final ChartConfig getChartConfig(ChartFragment chartFragment) {
    ChartConfig chartConfig = chartFragment.chartConfig;
    if (chartConfig != null) {
      return chartConfig;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mChartConfig");
    throw null;
  }

  /**
   * Same clearing as onDestroyView, for the same reason.
   */
  @Override public void onViewReleased() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns null while the fragment has no view and caches nothing then. A null from findViewById
   * is stored but reads back as a miss, so that id is searched again next time.
   */
  public View findChildView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(i));
    if (view != null) {
      return view;
    }
    View view2 = getView();
    if (view2 == null) {
      return null;
    }
    View findViewById = view2.findViewById(i);
    this.viewCache.put(Integer.valueOf(i), findViewById);
    return findViewById;
  }

  public final ChartViewModel getViewModel() {
    return (ChartViewModel) this.viewModel.getValue();
  }
}
