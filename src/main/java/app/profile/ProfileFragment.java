/*
 * Profile screen where the user sets water and weight units, the daily drink target, sex, and
 * wake-up and bed times; it also shows a banner ad. Pickers are full-screen views built once per
 * fragment and reused: a row click adds one to the container layout, and that picker's cancel or
 * confirm callback removes it. Choices are written to AppSettings or CollagePrefs directly, or
 * launched through ProfileViewModel with the date captured at construction. View lookups go
 * through findViewCached, whose map is emptied in onDestroyView and onViewReleased so no view from
 * an earlier hierarchy is returned.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import app.drink.view.AdjustWaterDialog;
import app.drink.view.TimePickerView;
import app.drink.view.UpdateUnitView;
import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.model.catalog.DrinkTarget;
import app.model.catalog.UserSettings;
import app.prefs.CollagePrefs;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.ScheduleTime;
import app.ui.TimeOfDay;
import app.ui.fragment.BaseFragment;
import app.ui.spinner.SimpleSpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import outline.OutlineSupport;

/**
 * Silences the lint warning for setText with concatenated text, which the unit and time labels
 * below rely on.
 */
@SuppressLint({"SetTextI18n"})
public final class ProfileFragment extends BaseFragment {
    // Maps a view id to the view found under getView(). It is created on the first lookup and is
    // emptied, not set to null, when the view is torn down.
    public HashMap viewCache;
    // Lazy holders for the three picker views. Each factory runs on its first get and needs an
    // attached context through requireContext, so the first get must happen while the fragment is
    // attached.
    public final Lazy unitPicker;
    public final Lazy timePicker;
    public final Lazy drinkTargetPicker;
    // The first getViewModel call runs ViewModelLazyFactory and later calls reuse that instance;
    // LazyThreadSafetyMode.NONE means this lazy does no locking.
    public final Lazy viewModel;
    // Today's date as yyyy-MM-dd, fixed when the fragment is constructed. Every refresh, sex save
    // and drink-target load uses this same string, so a fragment kept past midnight still uses the
    // earlier day.
    public final String date;

    public ProfileFragment() {
        final class UnitViewFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = ProfileFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                ConstraintLayout layout = new UpdateUnitView(context, null, 0, 6, null);
                // A generated id gives the reused picker its own id inside the ConstraintLayout it
                // is added to; the same assignment appears in the other two factories.
                layout.setId(View.generateViewId());
                return layout;
            }

            public UnitViewFactory() {
                super(0);
            }
        }
        this.unitPicker = LazyKt.lazy(new UnitViewFactory());
        final class TimePickerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = ProfileFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                ConstraintLayout layout = new TimePickerView(context, null, 0, 4, null);
                layout.setId(View.generateViewId());
                return layout;
            }

            public TimePickerFactory() {
                super(0);
            }
        }
        this.timePicker = LazyKt.lazy(new TimePickerFactory());
        final class DrinkTargetPickerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = ProfileFragment.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                ConstraintLayout layout = new AdjustWaterDialog(context, null, 0, 6, null);
                layout.setId(View.generateViewId());
                return layout;
            }

            public DrinkTargetPickerFactory() {
                super(0);
            }
        }
        this.drinkTargetPicker = LazyKt.lazy(new DrinkTargetPickerFactory());
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // ViewModelLazyFactory receives only the fragment and ownerProvider, and the qualifier,
        // state and parameter producers are null.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, null, null, ownerProvider, null));
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
        this.date = AppExtensionsKt.formatDate(calendar, "yyyy-MM-dd");
    }

    // Builds an anchored adaptive banner sized to the screen width in dp and puts it into the
    // adConstrain frame. It then starts the ad load and asks the view model to refresh data for
    // date.
    @Override
    public void initViews() {
        AdView adView = new AdView(requireContext());
        adView.setAdUnitId(getString(com.dorvetor.drinkwater.R.string.ads_banner_id));
        Activity activity = getActivity();
        WindowManager windowManager;
        Display defaultDisplay;
        // When the fragment has no activity or no window manager, no display is read and the
        // metrics are left as newly constructed.
        if (activity != null && (windowManager = activity.getWindowManager()) != null) {
            defaultDisplay = windowManager.getDefaultDisplay();
        } else {
            defaultDisplay = null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        if (defaultDisplay != null) {
            defaultDisplay.getMetrics(metrics);
        }
        float density = metrics.density;
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        float screenWidth = AppExtensionsKt.screenWidth(context);
        // The width comes from the screenWidth helper, falling back to metrics.widthPixels when
        // that helper returns 0; it is divided by density and truncated to dp. For example, 1080
        // px at density 2.75 gives 392.7, which the cast turns into 392.
        int adWidth = (int) ((screenWidth == 0.0F ? metrics.widthPixels : screenWidth) / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta…rAdSize(context, adWidth)");
        adView.setAdSize(adSize);
        ((FrameLayout) findViewCached(com.dorvetor.drinkwater.R.id.adConstrain)).addView(adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(adRequestBuilder));
        adView.setAdListener(new AdEventListener());
        getViewModel().refreshData(date);
    }

    // Connects every interactive row: back (ClickListener 0), units, daily goal (ClickListener 1),
    // the sex spinner, wake-up time and bed time. Each picker is added to container on click and
    // removed by its own cancel or confirm callback.
    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        ((AppCompatImageView) findViewCached(com.dorvetor.drinkwater.R.id.ivBack)).setOnClickListener(new ClickListener(0, this));
        ((LinearLayout) findViewCached(com.dorvetor.drinkwater.R.id.lnUnit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConstraintLayout layout = (ConstraintLayout) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.container);
                Intrinsics.checkExpressionValueIsNotNull(layout, "container");
                // The unit picker is added first and then preset with the view model's current
                // weight and water units, so it opens showing the active choices.
                AppExtensionsKt.addViewMatchParent(layout, ProfileFragment.this.getUnitPicker());
                ProfileFragment.this.getUnitPicker().setUnits(ProfileFragment.this.getViewModel().getWeightUnit(), ProfileFragment.this.getViewModel().getWaterUnit());
                // Cancel only detaches the unit picker; no unit is saved and the label is left
                // unchanged.
                final class UnitCancelAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        ((ConstraintLayout) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.container)).removeView(ProfileFragment.this.getUnitPicker());
                        return Unit.INSTANCE;
                    }

                    public UnitCancelAction() {
                        super(0);
                    }
                }
                ProfileFragment.this.getUnitPicker().setOnCancel(new UnitCancelAction());
                final class UnitUpdateAction extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object waterValue, Object weightValue) {
                        WaterUnit waterUnit = (WaterUnit) waterValue;
                        WeightUnit weightUnit = (WeightUnit) weightValue;
                        Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
                        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
                        ((ConstraintLayout) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.container)).removeView(ProfileFragment.this.getUnitPicker());
                        Objects.requireNonNull(ProfileFragment.this.getViewModel());
                        Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
                        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
                        AppSettings settings = AppSettings.INSTANCE;
                        Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
                        // The water unit goes straight to CollagePrefs under the key water_unit,
                        // while the weight unit goes through AppSettings.setWeightUnit.
                        CollagePrefs.getInstance().write("water_unit", waterUnit);
                        settings.setWeightUnit(weightUnit);
                        ProfileFragment.this.getViewModel().refreshData(ProfileFragment.this.date);
                        TextView view = (TextView) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.tvUnit);
                        // The label is the water unit's getUnit, a comma, then the weight unit's
                        // getUnit; initListeners builds the same format.
                        view.setText(OutlineSupport.newCheckedBuilder(view, "tvUnit").append(ProfileFragment.this.getViewModel().getWaterUnit().getUnit()).append(',')
                                .append(ProfileFragment.this.getViewModel().getWeightUnit().getUnit()).toString());
                        return Unit.INSTANCE;
                    }

                    public UnitUpdateAction() {
                        super(2);
                    }
                }
                ProfileFragment.this.getUnitPicker().setOnUpdateUnit(new UnitUpdateAction());
            }
        });
        ((LinearLayout) findViewCached(com.dorvetor.drinkwater.R.id.lnDailyGoal)).setOnClickListener(new ClickListener(1, this));
        AppCompatSpinner spinner = (AppCompatSpinner) findViewCached(com.dorvetor.drinkwater.R.id.spinnerSex);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "spinnerSex");
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // Item order is fixed: index 0 is MALE and index 1 is FEMALE. The setSelection call
        // further down depends on these positions.
        ArrayList list = new ArrayList<>();
        UserSettings maleSettings = new UserSettings();
        Sex male = Sex.MALE;
        Intrinsics.checkParameterIsNotNull(male, "<set-?>");
        maleSettings.sex = male;
        // Here age holds the text resource id of the label this item shows.
        maleSettings.age = com.dorvetor.drinkwater.R.string.common_male;
        list.add(maleSettings);
        UserSettings femaleSettings = new UserSettings();
        Sex female = Sex.FEMALE;
        Intrinsics.checkParameterIsNotNull(female, "<set-?>");
        femaleSettings.sex = female;
        femaleSettings.age = com.dorvetor.drinkwater.R.string.common_female;
        list.add(femaleSettings);
        spinner.setAdapter(new SimpleSpinnerAdapter(context, list));
        Spinner sexSpinner = (AppCompatSpinner) findViewCached(com.dorvetor.drinkwater.R.id.spinnerSex);
        Intrinsics.checkExpressionValueIsNotNull(sexSpinner, "spinnerSex");
        sexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> view, View itemView, int position, long id) {
                Object itemAtPosition;
                if (view != null) {
                    itemAtPosition = view.getItemAtPosition(position);
                } else {
                    itemAtPosition = null;
                }
                // Cast-or-null: anything that is not a UserSettings becomes null, so a foreign
                // item cannot raise ClassCastException.
                UserSettings selected = (UserSettings)(!(itemAtPosition instanceof UserSettings) ? null : itemAtPosition);
                if (selected != null) {
                    ProfileFragment fragment = ProfileFragment.this;
                    ProfileViewModel model = fragment.getViewModel();
                    Sex sex = selected.sex;
                    String dateValue = ProfileFragment.this.date;
                    Objects.requireNonNull(model);
                    Intrinsics.checkParameterIsNotNull(sex, "sexUnit");
                    Intrinsics.checkParameterIsNotNull(dateValue, "date");
                    AppExtensionsKt.launchIo(c -> SaveSexSuspendKt.saveSexSuspend(model, sex, dateValue, c));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {
            }
        });
        // Index 0 is chosen only when the stored sex is MALE; any other stored value, null
        // included, selects index 1.
        if (AppSettings.INSTANCE.getSex() == male) {
            ((AppCompatSpinner) findViewCached(com.dorvetor.drinkwater.R.id.spinnerSex)).setSelection(0);
        } else {
            ((AppCompatSpinner) findViewCached(com.dorvetor.drinkwater.R.id.spinnerSex)).setSelection(1);
        }
        ((LinearLayout) findViewCached(com.dorvetor.drinkwater.R.id.lnWakeupTime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The stored wake-up time presets the picker. The title comes from resources, and
                // flags 2 chooses the errorMessage branch in showTimePicker.
                ProfileFragment fragment = ProfileFragment.this;
                Objects.requireNonNull(fragment.getViewModel());
                TimeOfDay wakeupTime = AppSettings.INSTANCE.getScheduleTime().wakeupTime;
                ProfileFragment titleOwner = ProfileFragment.this;
                String dialogTitle = titleOwner.getString(com.dorvetor.drinkwater.R.string.dialog_title_time_to_wake_up);
                Intrinsics.checkExpressionValueIsNotNull(dialogTitle, "getString(R.string.dialog_title_time_to_wake_up)");
                final class WakeupTimeAction extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object hourValue, Object minuteValue) {
                        int hour = ((Number) hourValue).intValue();
                        int minute = ((Number) minuteValue).intValue();
                        TextView view = (TextView) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.tvWakeupTime);
                        view.setText(OutlineSupport.newCheckedBuilder(view, "tvWakeupTime").append(AppExtensionsKt.twoDigits(hour)).append(':')
                                .append(AppExtensionsKt.twoDigits(minute)).toString());
                        Objects.requireNonNull(ProfileFragment.this.getViewModel());
                        AppSettings settings = AppSettings.INSTANCE;
                        ScheduleTime scheduleTime = settings.getScheduleTime();
                        TimeOfDay wakeup = scheduleTime.wakeupTime;
                        wakeup.hour = hour;
                        wakeup.minute = minute;
                        // The wakeupTime inside the fetched ScheduleTime is changed in place and
                        // the whole object is handed back through setScheduleTime, so the bedTime
                        // held in the same object goes back with it.
                        settings.setScheduleTime(scheduleTime);
                        return Unit.INSTANCE;
                    }

                    public WakeupTimeAction() {
                        super(2);
                    }
                }
                ProfileFragment.showTimePicker(titleOwner, dialogTitle, null, wakeupTime.hour, wakeupTime.minute, new WakeupTimeAction(), 2);
            }
        });
        ((LinearLayout) findViewCached(com.dorvetor.drinkwater.R.id.lnBedTime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same flow as the wake-up row, but it reads and writes bedTime and uses its own
                // title and label.
                ProfileFragment fragment = ProfileFragment.this;
                Objects.requireNonNull(fragment.getViewModel());
                TimeOfDay bedTime = AppSettings.INSTANCE.getScheduleTime().bedTime;
                ProfileFragment titleOwner = ProfileFragment.this;
                String dialogTitle = titleOwner.getString(com.dorvetor.drinkwater.R.string.dialog_pick_bed_time);
                Intrinsics.checkExpressionValueIsNotNull(dialogTitle, "getString(R.string.dialog_pick_bed_time)");
                final class BedTimeAction extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object hourValue, Object minuteValue) {
                        int hour = ((Number) hourValue).intValue();
                        int minute = ((Number) minuteValue).intValue();
                        TextView view = (TextView) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.tvBedTime);
                        view.setText(OutlineSupport.newCheckedBuilder(view, "tvBedTime").append(AppExtensionsKt.twoDigits(hour)).append(':')
                                .append(AppExtensionsKt.twoDigits(minute)).toString());
                        Objects.requireNonNull(ProfileFragment.this.getViewModel());
                        AppSettings settings = AppSettings.INSTANCE;
                        ScheduleTime scheduleTime = settings.getScheduleTime();
                        TimeOfDay bed = scheduleTime.bedTime;
                        bed.hour = hour;
                        bed.minute = minute;
                        // Only bedTime's fields change; the wakeupTime carried in the same
                        // ScheduleTime is passed back as it was read.
                        settings.setScheduleTime(scheduleTime);
                        return Unit.INSTANCE;
                    }

                    public BedTimeAction() {
                        super(2);
                    }
                }
                ProfileFragment.showTimePicker(titleOwner, dialogTitle, null, bedTime.hour, bedTime.minute, new BedTimeAction(), 2);
            }
        });
    }

    // Fills the unit, wake-up and bed-time labels from current settings, then keeps the daily goal
    // label in step with drinkTargetLive.
    @Override
    public void initListeners() {
        // Unit label format matches the one UnitUpdateAction writes after a unit change.
        TextView view = (TextView) findViewCached(com.dorvetor.drinkwater.R.id.tvUnit);
        view.setText(OutlineSupport.newCheckedBuilder(view, "tvUnit").append(getViewModel().getWaterUnit().getUnit()).append(',').append(getViewModel().getWeightUnit().getUnit())
                .toString());
        TextView wakeupView = (TextView) findViewCached(com.dorvetor.drinkwater.R.id.tvWakeupTime);
        Intrinsics.checkExpressionValueIsNotNull(wakeupView, "tvWakeupTime");
        Objects.requireNonNull(getViewModel());
        AppSettings settings = AppSettings.INSTANCE;
        wakeupView.setText(settings.getScheduleTime().wakeupTime.format());
        TextView bedView = (TextView) findViewCached(com.dorvetor.drinkwater.R.id.tvBedTime);
        Intrinsics.checkExpressionValueIsNotNull(bedView, "tvBedTime");
        Objects.requireNonNull(getViewModel());
        bedView.setText(settings.getScheduleTime().bedTime.format());
        // Each emission formats the target's total in the water unit read from AppSettings at that
        // moment, not in a unit captured when the observer was registered.
        getViewModel().getDrinkTargetLive().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                DrinkTarget drinkTarget = (DrinkTarget) value;
                WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
                TextView view = (TextView) ProfileFragment.this.findViewCached(com.dorvetor.drinkwater.R.id.tvDailyGoal);
                Intrinsics.checkExpressionValueIsNotNull(view, "tvDailyGoal");
                view.setText(AppExtensionsKt.formatWaterWithUnit(drinkTarget.getTotal(waterUnit), waterUnit));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears the cached views after super so that later lookups search the new view hierarchy
        // instead of returning views from the destroyed one.
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return com.dorvetor.drinkwater.R.layout.fragment_profile;
    }

    @Override
    public void onViewReleased() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Returns null when getView() is null, and nothing is cached in that case. A null from
    // findViewById is stored, but since get then returns null it counts as a miss, so the next
    // call searches again.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // Shows the shared TimePickerView in container with the given title and preset hour and
    // minute. It connects cancel to RemoveTimePickerAction and confirm to TimePickedAction, which
    // forwards the time to onTimePicked.
    public static void showTimePicker(ProfileFragment fragment, String title, String subtitle, int hour, int minute, Function2 onTimePicked, int flags) {
        // The bit 2 of flags chooses the value: with flags 2, (2 & 2) != 0 gives the empty-string
        // branch; with flags 0 it gives null. Both callers in this file pass 2.
        String errorMessage = (flags & 2) != 0 ? "" : null;
        fragment.getTimePicker().setTitle(title);
        ConstraintLayout layout = (ConstraintLayout) fragment.findViewCached(com.dorvetor.drinkwater.R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(layout, "container");
        // The picker stays in the container until RemoveTimePickerAction or TimePickedAction
        // removes it.
        AppExtensionsKt.addViewMatchParent(layout, fragment.getTimePicker());
        TimePickerView picker = fragment.getTimePicker();
        TimePickerView.setTimeWithDefaults(picker, hour, minute, false, 4);
        picker.setTitle(title);
        picker.setErrorMessage(errorMessage);
        fragment.getTimePicker().setOnCancel(new RemoveTimePickerAction(fragment));
        fragment.getTimePicker().setOnTimePicked(new TimePickedAction(fragment, onTimePicked));
    }

    // Typed accessors over the lazies: the first call builds the view, and every later call
    // returns that same instance.
    public final TimePickerView getTimePicker() {
        return (TimePickerView) this.timePicker.getValue();
    }

    public final AdjustWaterDialog getDrinkTargetPicker() {
        return (AdjustWaterDialog) this.drinkTargetPicker.getValue();
    }

    public final UpdateUnitView getUnitPicker() {
        return (UpdateUnitView) this.unitPicker.getValue();
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel.getValue();
    }
}
