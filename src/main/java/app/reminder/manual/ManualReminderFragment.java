/*
 * Builds the manual-reminder screen: a banner ad, a list of scheduled reminders fed by
 * ManualViewModel, and two overlay pickers (time, then weekdays) that are laid over the layout's
 * container view. Schedule-list changes from the view model refill the adapter, and save results
 * switch the alarm off or refresh it. The adapter's callbacks drive the delete and multi-select
 * icons, save edited items, and open a per-item popup menu. Lookups of layout views go through a
 * per-fragment id cache that is cleared when the view is destroyed or released. initViews creates
 * the layout manager that initListeners later attaches, so initViews must run first.
 */
package app.reminder.manual;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.catalog.ScheduleManualItem;
import app.model.catalog.Weekday;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.ReminderChannel;
import app.ui.base.SelectionMode;
import app.common.ToastDuration;
import app.common.ToastHelper;
import app.ui.fragment.BaseFragment;
import app.ui.reminder.manual.ReminderAdapter;
import app.drink.view.TimePickerView;
import app.drink.view.WeekdayPicker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

public final class ManualReminderFragment extends BaseFragment {
    /**
     * Created in initViews and handed to the RecyclerView in initListeners; it is null until
     * initViews has run.
     */
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds views found by findCachedView, keyed by resource id. It is built on first lookup and
     * emptied when the view hierarchy goes away, so no view from an old hierarchy is returned.
     */
    public HashMap viewCache;

    /**
     * Resolved through Koin on the first getViewModel call, with this fragment as the view-model
     * owner.
     */
    public final Lazy viewModelLazy;
    public final ReminderAdapter scheduleAdapter;
    /**
     * Each picker is built once per fragment instance by its factory class and reused on every
     * show; it is added to the container when shown and removed again by its cancel or update
     * handler.
     */
    public final Lazy timePickerLazy;
    public final Lazy weekdayPickerLazy;

    public ManualReminderFragment() {
        Function0 owner = () -> {
            return ViewModelOwner.Companion.from(ManualReminderFragment.this, ManualReminderFragment.this);
        };

        Function0 viewModelFactory = () -> FragmentExtKt.getViewModel(ManualReminderFragment.this, null, null,
                owner, Reflection.getOrCreateKotlinClass(ManualViewModel.class), null);

        // No synchronization: the view model is only reached through getViewModel from fragment
        // callbacks.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelFactory);

        scheduleAdapter = new ReminderAdapter();

        timePickerLazy = LazyKt.lazy(new TimePickerFactory());
        weekdayPickerLazy = LazyKt.lazy(new WeekdayPickerFactory());
    }

    /**
     * Opens the time picker for a new reminder at the given hour and minute. The picked time goes
     * to a WeekdayPickerAction for this fragment, wrapped in TimeSelectedAction.
     */
    public static final void showTimePicker(ManualReminderFragment fragment, int hour, int minute) {
        String title = fragment.getString(R.string.common_set_time);
        setupTimePicker(fragment, title, null, hour, minute, new WeekdayPickerAction(fragment), null, 34);
    }

    // defaultsMask marks the arguments that take their default: bit 2 the subtitle, bit 0x20 the cancel callback
    public static void setupTimePicker(ManualReminderFragment fragment, String title, String subtitle, int hour,
                                       int minute, Function2 onPicked, Function0 onCancel, int defaultsMask) {
        // With defaultsMask 34 (0x20 | 2), both bits are set: the subtitle becomes the empty
        // string and onCancel is replaced by null, so cancelling only removes the view.
        String subtitleText = (defaultsMask & 2) != 0 ? "" : subtitle;
        int cancelMask = defaultsMask & 0x20;
        fragment.getTimePickerView().setTitle(title);
        ConstraintLayout container = (ConstraintLayout) fragment.findCachedView(R.id.container);
        // The picker is attached to the container at match-parent size each time it is shown.
        AppExtensionsKt.addViewMatchParent(container, fragment.getTimePickerView());
        TimePickerView timePicker = fragment.getTimePickerView();
        TimePickerView.setTimeWithDefaults(timePicker, hour, minute, false, 4);
        timePicker.setTitle(title);
        // The subtitle text is shown through the picker's error-message field.
        timePicker.setErrorMessage(subtitleText);
        // The cancel action receives either the caller's callback or null, depending on bit 0x20
        // of defaultsMask.
        fragment.getTimePickerView().setOnCancel(new RemoveViewAction(fragment, cancelMask != 0 ? null : onCancel));
        fragment.getTimePickerView().setOnTimePicked(new TimeSelectedAction(fragment, onPicked));
    }

    /**
     * Shows the weekday picker preset to the given weekdays. onUpdate receives the final
     * selection, and onCancelled (may be null) runs after a cancel; in both cases the picker is
     * first removed from the container.
     */
    public final void showWeekdayPicker(List<? extends Weekday> weekdays, Function1<? super ArrayList<Weekday>, Unit> onUpdate,
                                        Function0<Unit> onCancelled, String cancelText) {
        ConstraintLayout container = (ConstraintLayout) findCachedView(R.id.container);
        AppExtensionsKt.addViewMatchParent(container, getWeekdayPickerView());
        WeekdayPicker picker = getWeekdayPickerView();
        // A null cancelText falls back to the common cancel string.
        if (cancelText == null) {
            cancelText = getString(R.string.common_cancel);
        }
        // The picker's selection is replaced by the given list rather than merged, so days left
        // from an earlier showing are dropped.
        picker.selectedDays.clear();
        picker.selectedDays.addAll(weekdays);
        // All boxes are cleared first, so only the days in the new selection end up checked.
        for (AppCompatCheckBox dayBox : picker.dayBoxes) {
            dayBox.setChecked(false);
        }
        TextView cancelLabel = (TextView) picker.findCachedView(R.id.tvCancel);
        cancelLabel.setText(cancelText);
        for (Weekday weekday : picker.selectedDays) {
            // Maps by ordinal: 0 is cbMon through 6 is cbSun. Any other ordinal checks no box.
            switch (weekday.ordinal()) {
                case 0:
                    AppCompatCheckBox mondayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbMon);
                    mondayBox.setChecked(true);
                    break;
                case 1:
                    AppCompatCheckBox tuesdayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbTue);
                    tuesdayBox.setChecked(true);
                    break;
                case 2:
                    AppCompatCheckBox wednesdayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbWed);
                    wednesdayBox.setChecked(true);
                    break;
                case 3:
                    AppCompatCheckBox thursdayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbThu);
                    thursdayBox.setChecked(true);
                    break;
                case 4:
                    AppCompatCheckBox fridayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbFri);
                    fridayBox.setChecked(true);
                    break;
                case 5:
                    AppCompatCheckBox saturdayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbSat);
                    saturdayBox.setChecked(true);
                    break;
                case 6:
                    AppCompatCheckBox sundayBox = (AppCompatCheckBox) picker.findCachedView(R.id.cbSun);
                    sundayBox.setChecked(true);
                    break;
            }
        }
        TextView tvOK = (TextView) picker.findCachedView(R.id.tvOK);
        // OK stays disabled until at least one day is checked. An empty weekdays list therefore
        // opens with OK disabled.
        tvOK.setEnabled(picker.hasCheckedDay());
        // Both handlers are replaced on every show, so only the latest caller's callbacks fire.
        getWeekdayPickerView().setOnCancel(new CancelWeekdayPickerHandler(onCancelled));
        getWeekdayPickerView().setOnUpdateWeekdays(new UpdateWeekdaysHandler(onUpdate));
    }

    @Override
    public void initViews() {
        // Builds an adaptive anchored banner sized to the screen width, places it in adConstrain,
        // and starts loading it. It also creates the list's layout manager and asks the view model
        // for fresh data.
        AdView adView = new AdView(this.requireContext());
        adView.setAdUnitId(getString(R.string.ads_banner_id));

        Activity activity = this.getActivity();

        Display display;
        // Without an activity or window manager, display stays null and outMetrics keeps its
        // unfilled fields.
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        } else {
            display = null;
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(outMetrics);
        }

        float density = outMetrics.density;
        float adWidthPixels;
        Context context = this.requireContext();
        float screenWidth = AppExtensionsKt.screenWidth(context);
        // A reported screen width of zero falls back to the display metrics' pixel width.
        if (screenWidth == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        } else {
            adWidthPixels = screenWidth;
        }

        // Pixels are turned into density-independent units for the ad size. For example, 1080 px
        // at density 2.75 gives (int) 392.7 = 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        adView.setAdSize(adSize);

        FrameLayout adConstrain = (FrameLayout) findCachedView(R.id.adConstrain);
        adConstrain.addView(adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());
        adView.setAdListener(new AdEventLogger());

        mLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);

        // Triggers the load whose result reaches the schedule-items observer registered in
        // initListeners.
        getViewModel().refreshData();
    }

    public final WeekdayPicker getWeekdayPickerView() {
        return (WeekdayPicker) this.weekdayPickerLazy.getValue();
    }

    public final TimePickerView getTimePickerView() {
        return (TimePickerView) this.timePickerLazy.getValue();
    }

    public final ManualViewModel getViewModel() {
        return (ManualViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        // The add button opens the time picker preset to the current hour and minute.
        findCachedView(R.id.ivAddManualReminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // A new reminder starts at the current time.
                showTimePicker(ManualReminderFragment.this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            }
        });

        findCachedView(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Back is forwarded to the host activity; it does nothing when the fragment is
                // detached.
                ComponentActivity activity = ManualReminderFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Attaches the adapter and layout manager, subscribes to the view model's schedule and
        // save streams, wires the adapter's callbacks, and sets the click handlers for the
        // multi-select and delete icons.
        RecyclerView rcvManualReminder = (RecyclerView) findCachedView(R.id.rcvManualReminder);
        rcvManualReminder.setAdapter(scheduleAdapter);
        rcvManualReminder.setLayoutManager(mLinearLayoutManager);

        getViewModel().getScheduleItemsLive().observe(this, new Observer() {
            @Override
            public void onChanged(Object schedules) {
                List list = (List) schedules;

                // After each new list, the icons are recomputed from the adapter's current mode
                // and selection. In MULTI mode, delete shows when something is selected and the
                // multi-select hint shows when nothing is; in SINGLE mode both are hidden.
                scheduleAdapter.setData(list);

                AppCompatImageView ivDelete = (AppCompatImageView) findCachedView(R.id.ivDelete);
                AppExtensionsKt.setVisible(ivDelete, scheduleAdapter.getSelectionMode() == SelectionMode.MULTI
                        && !scheduleAdapter.getSelectedItems().isEmpty());

                AppCompatImageView ivMultiSelected = (AppCompatImageView) findCachedView(R.id.ivMultiSelected);
                AppExtensionsKt.setVisible(ivMultiSelected, scheduleAdapter.getSelectionMode() == SelectionMode.MULTI
                        && scheduleAdapter.getSelectedItems().isEmpty());
            }
        });

        getViewModel().getSaveLive().observe(this, new Observer() {
            @Override
            public void onChanged(Object reminderChannel) {
                ReminderChannel channel = (ReminderChannel) reminderChannel;
                // An OFF channel turns the alarm off; every other channel refreshes it. A missing
                // context skips both.
                if (channel == ReminderChannel.OFF) {
                    Context context = ManualReminderFragment.this.getContext();
                    if (context != null) {
                        AppExtensionsKt.turnOffAlarm(context);
                    }
                    return;
                }

                Context context = ManualReminderFragment.this.getContext();
                if (context != null) {
                    AppExtensionsKt.refreshAlarm(context);
                }
            }
        });

        // Per-item child clicks open the edit popup menu for that item.
        scheduleAdapter.onItemChildClick = new SchedulePopupHandler(this);
        scheduleAdapter.setOnSelectionModeChanged(new SelectionModeChangeHandler());
        scheduleAdapter.setOnSelectedItemsChanged(new SelectedItemsChangeHandler());
        // Edited items are saved straight back through the view model, with false as the second
        // argument.
        scheduleAdapter.setOnItemChanged(new ItemChangeHandler());

        findCachedView(R.id.ivMultiSelected).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                String message = ManualReminderFragment.this.getString(R.string.multi_mode_anouncement);
                // The multi-select icon only shows a short toast with the multi-mode announcement.
                ToastHelper.Companion.show(ManualReminderFragment.this.getContext(), message, ToastDuration.SHORT);
            }
        });

        findCachedView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                View view = LayoutInflater.from(ManualReminderFragment.this.getContext())
                        .inflate(R.layout.dialog_confirm_delete, null);

                // The dialog is not cancelable, so it closes only through its cancel or confirm
                // button.
                AlertDialog dialog = new AlertDialog.Builder(ManualReminderFragment.this.requireContext()).setView(view).setCancelable(false).create();

                TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
                Function1<View, Unit> onCancel = it -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                };
                AppExtensionsKt.setOnClickNoDoubleClick(tvCancel, onCancel);

                TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
                // Confirm dismisses the dialog and deletes the adapter's selected items.
                AppExtensionsKt.setOnClickNoDoubleClick(tvConfirm, new ConfirmDeleteHandler(dialog));
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The cached views belong to the destroyed hierarchy, so they are dropped.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manual_reminder;
    }

    @Override
    public void onViewReleased() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the view with the given id from the current fragment view, caching each lookup.
     * Returns null when there is no fragment view; in that case nothing is cached.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null lookup result is stored too, but it reads back as null, so the next call
            // searches the tree again.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Creates the time picker on first use from the fragment's context. A fresh generated id lets
     * it be added to and removed from the container by reference.
     */
    final class TimePickerFactory extends Lambda implements Function0 {
        TimePickerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = ManualReminderFragment.this.requireContext();
            ConstraintLayout layout = new TimePickerView(context, null, 0, 6, null);
            layout.setId(View.generateViewId());
            return layout;
        }
    }

    final class WeekdayPickerFactory extends Lambda implements Function0 {
        WeekdayPickerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = ManualReminderFragment.this.requireContext();
            ConstraintLayout layout = new WeekdayPicker(context);
            layout.setId(View.generateViewId());
            return layout;
        }
    }

    /**
     * SINGLE mode shows the add button and hides both the delete and the multi-select icons. MULTI
     * mode shows delete and hides add, whatever is selected.
     */
    final class SelectionModeChangeHandler extends Lambda implements Function1 {
        SelectionModeChangeHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            SelectionMode mode = (SelectionMode) value;
            AppCompatImageView ivDelete = (AppCompatImageView) findCachedView(R.id.ivDelete);
            AppExtensionsKt.setVisible(ivDelete, mode == SelectionMode.MULTI);
            if (mode == SelectionMode.SINGLE) {
                AppCompatImageView ivMultiSelected = (AppCompatImageView) findCachedView(R.id.ivMultiSelected);
                ivMultiSelected.setVisibility(View.GONE);
            }
            AppCompatImageView ivAddManualReminder = (AppCompatImageView) findCachedView(R.id.ivAddManualReminder);
            AppExtensionsKt.setVisible(ivAddManualReminder, mode == SelectionMode.SINGLE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Delete shows whenever the selection is non-empty. The multi-select hint shows only in MULTI
     * mode with an empty selection.
     */
    final class SelectedItemsChangeHandler extends Lambda implements Function1 {
        SelectedItemsChangeHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            List items = (List) value;
            AppCompatImageView ivDelete = (AppCompatImageView) findCachedView(R.id.ivDelete);
            AppExtensionsKt.setVisible(ivDelete, !items.isEmpty());
            AppCompatImageView ivMultiSelected = (AppCompatImageView) findCachedView(R.id.ivMultiSelected);
            AppExtensionsKt.setVisible(ivMultiSelected,
                    scheduleAdapter.getSelectionMode() == SelectionMode.MULTI && items.isEmpty());
            return Unit.INSTANCE;
        }
    }

    final class ItemChangeHandler extends Lambda implements Function1 {
        ItemChangeHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            ScheduleManualItem item = (ScheduleManualItem) value;
            getViewModel().saveScheduleItem(item, false);
            return Unit.INSTANCE;
        }
    }

    final class ConfirmDeleteHandler extends Lambda implements Function1 {
        private final AlertDialog dialog;

        ConfirmDeleteHandler(AlertDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        @Override
        public Object invoke(Object value) {
            dialog.dismiss();
            // The selection is read after dismissal and passed with the view model to
            // DeleteScheduleItemsAction, run through launchIo.
            List<ScheduleManualItem> selected = scheduleAdapter.getSelectedItems();
            ManualViewModel model = getViewModel();
            AppExtensionsKt.launchIo(continuation -> new DeleteScheduleItemsAction(model, selected).run(continuation));
            return Unit.INSTANCE;
        }
    }

    /**
     * Removes the weekday picker from the container, then runs the caller's cancel callback if one
     * was given.
     */
    final class CancelWeekdayPickerHandler extends Lambda implements Function0 {
        private final Function0<Unit> onCancelled;

        CancelWeekdayPickerHandler(Function0<Unit> onCancelled) {
            super(0);
            this.onCancelled = onCancelled;
        }

        @Override
        public Object invoke() {
            ((ConstraintLayout) findCachedView(R.id.container)).removeView(getWeekdayPickerView());
            Function0<Unit> callback = onCancelled;
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Removes the weekday picker from the container, then passes the chosen weekdays to the
     * caller's update callback.
     */
    final class UpdateWeekdaysHandler extends Lambda implements Function1 {
        private final Function1<? super ArrayList<Weekday>, Unit> onUpdate;

        UpdateWeekdaysHandler(Function1<? super ArrayList<Weekday>, Unit> onUpdate) {
            super(1);
            this.onUpdate = onUpdate;
        }

        @Override
        public Object invoke(Object value) {
            ArrayList<Weekday> weekdays = (ArrayList<Weekday>) value;
            ((ConstraintLayout) findCachedView(R.id.container)).removeView(getWeekdayPickerView());
            onUpdate.invoke(weekdays);
            return Unit.INSTANCE;
        }
    }
}
