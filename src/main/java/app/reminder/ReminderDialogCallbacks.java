/*
 * Handles the reminder info popup's three click actions. Each click dismisses the popup and opens
 * an editor: a time picker seeded from the stored bed or wake-up time, or the interval layout
 * seeded from intervalMinutes and attached to the container view. The editor gets inner lambdas
 * that write the chosen value straight into the shared ReminderSetting, save the whole setting
 * through the fragment's view model, update the info view and show the popup again at
 * ivEditReminder. The cancel lambdas only show the popup again.
 */
package app.reminder;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import app.drink.view.ReminderPopup;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.ReminderSetting;
import app.ui.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderDialogCallbacks implements ReminderPopup.ReminderPopupListener {

    /**
     * Supplies the view model, the info view, the container and both editor layouts. Every lambda
     * calls requireView, so each needs the fragment's view to exist when it runs.
     */
    public final ReminderFragment fragment;

    /**
     * The save lambdas mutate this object in place and then pass it whole to saveReminderSetting,
     * so any holder of the same instance sees the new values at once.
     */
    public final ReminderSetting setting;

    /**
     * Passed as showPicker's last callback for the wake-up picker. It re-shows the info popup and
     * leaves the setting untouched.
     */
    public final class ShowEditPopup extends Lambda<Unit> implements Function0<Unit> {
        public ShowEditPopup() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            ReminderFragment reminderFragment = ReminderDialogCallbacks.this.fragment;
            reminderFragment.getInfoView().showAt(ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.ivEditReminder));
            return Unit.INSTANCE;
        }
    }

    public final class SaveWakeupTime extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
        public SaveWakeupTime() {
            super(2);
        }

        /**
         * The fields are written before saving, so the saved setting carries the new time. For
         * example, picking 6 and 30 stores 6:30 as the wake-up time, saves it, calls
         * setWakeupTime(6, 30) and re-shows the popup.
         */
        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Integer hourValue, Integer minuteValue) {
            int newHour = hourValue.intValue();
            int newMinute = minuteValue.intValue();
            TimeOfDay timeOfDay = ReminderDialogCallbacks.this.setting.scheduleTime.wakeupTime;
            timeOfDay.hour = newHour;
            timeOfDay.minute = newMinute;
            ReminderFragment reminderFragment = ReminderDialogCallbacks.this.fragment;
            reminderFragment.getViewModel().saveReminderSetting(ReminderDialogCallbacks.this.setting);
            ReminderDialogCallbacks.this.fragment.getInfoView().setWakeupTime(newHour, newMinute);
            ReminderDialogCallbacks.this.fragment.getInfoView().showAt(ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.ivEditReminder));
            return Unit.INSTANCE;
        }
    }

    /**
     * Cancel callback of the interval layout. It detaches the layout from the container and
     * re-shows the popup, keeping intervalMinutes as it was.
     */
    public final class RemoveAlarmOnCancel extends Lambda<Unit> implements Function0<Unit> {
        public RemoveAlarmOnCancel() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            ((ConstraintLayout) ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.container)).removeView(ReminderDialogCallbacks.this.fragment.getIntervalLayout());
            ReminderDialogCallbacks.this.fragment.getInfoView().showAt(ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.ivEditReminder));
            return Unit.INSTANCE;
        }
    }

    /**
     * Bed picker's counterpart of ShowEditPopup; it re-shows the popup without saving.
     */
    public final class ShowBedEditPopup extends Lambda<Unit> implements Function0<Unit> {
        public ShowBedEditPopup() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            ReminderFragment reminderFragment = ReminderDialogCallbacks.this.fragment;
            reminderFragment.getInfoView().showAt(ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.ivEditReminder));
            return Unit.INSTANCE;
        }
    }

    public final class SaveBedTime extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
        public SaveBedTime() {
            super(2);
        }

        /**
         * Same steps as SaveWakeupTime, but on bedTime. Picking 23 and 0 stores 23:00 and calls
         * setBedTime(23, 0).
         */
        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(Integer hourValue, Integer minuteValue) {
            int newHour = hourValue.intValue();
            int newMinute = minuteValue.intValue();
            TimeOfDay timeOfDay = ReminderDialogCallbacks.this.setting.scheduleTime.bedTime;
            timeOfDay.hour = newHour;
            timeOfDay.minute = newMinute;
            ReminderFragment reminderFragment = ReminderDialogCallbacks.this.fragment;
            reminderFragment.getViewModel().saveReminderSetting(ReminderDialogCallbacks.this.setting);
            ReminderDialogCallbacks.this.fragment.getInfoView().setBedTime(newHour, newMinute);
            ReminderDialogCallbacks.this.fragment.getInfoView().showAt(ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.ivEditReminder));
            return Unit.INSTANCE;
        }
    }

    public final class ChangeInterval extends Lambda<Unit> implements Function1<Integer, Unit> {
        public ChangeInterval() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Integer intervalValue) {
            int newInterval = intervalValue.intValue();
            ReminderDialogCallbacks reminderDialogCallbacks = ReminderDialogCallbacks.this;
            ReminderSetting reminderSetting = reminderDialogCallbacks.setting;
            // Saves only on a real change. With 60 stored and 60 picked, no write happens, yet the
            // layout is still removed and setInterval(60) still runs.
            if (reminderSetting.intervalMinutes != newInterval) {
                reminderSetting.intervalMinutes = newInterval;
                ReminderFragment reminderFragment = reminderDialogCallbacks.fragment;
                reminderFragment.getViewModel().saveReminderSetting(ReminderDialogCallbacks.this.setting);
            }
            ((ConstraintLayout) ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.container)).removeView(ReminderDialogCallbacks.this.fragment.getIntervalLayout());
            // The layout is detached before the popup returns. setInterval runs after showAt, so
            // the popup opens first and is then updated.
            ReminderDialogCallbacks.this.fragment.getInfoView().showAt(ReminderDialogCallbacks.this.fragment.requireView().findViewById(R.id.ivEditReminder));
            ReminderDialogCallbacks.this.fragment.getInfoView().setInterval(newInterval);
            return Unit.INSTANCE;
        }
    }

    public ReminderDialogCallbacks(ReminderFragment reminderFragment, ReminderSetting reminderSetting) {
        this.fragment = reminderFragment;
        this.setting = reminderSetting;
    }

    @Override
    public void onBedTimeClick() {
        ReminderFragment reminderFragment = this.fragment;
        // The info popup is dismissed before the picker opens; the picker's callbacks are what
        // bring it back.
        reminderFragment.getInfoView().popupWindow.dismiss();
        String title = reminderFragment.getString(R.string.dialog_pick_bed_time);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_pick_bed_time)");
        TimeOfDay timeOfDay = this.setting.scheduleTime.bedTime;
        // The stored bed time pre-fills the picker, with showPicker's default empty error message.
        reminderFragment.showPicker(title, "", timeOfDay.hour, timeOfDay.minute, new SaveBedTime(), new ShowBedEditPopup());
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onRepeatClick() {
        ReminderFragment reminderFragment = this.fragment;
        reminderFragment.getInfoView().popupWindow.dismiss();
        // Seeds the layout with the stored interval before it is attached, so it opens on the
        // current value.
        this.fragment.getIntervalLayout().setTime(this.setting.intervalMinutes);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.requireView().findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
        // Attaches the fragment's one interval layout to the container; ChangeInterval and
        // RemoveAlarmOnCancel remove it again.
        AppExtensionsKt.addViewMatchParent(constraintLayout, this.fragment.getIntervalLayout());
        // New listeners are installed on each open, replacing those from the previous open. Both
        // close over this object's setting.
        this.fragment.getIntervalLayout().setOnCancel(new RemoveAlarmOnCancel());
        this.fragment.getIntervalLayout().setOnChangeTime(new ChangeInterval());
    }

    @Override
    public void onWakeupTimeClick() {
        ReminderFragment reminderFragment = this.fragment;
        // Same flow as onBedTimeClick, but on wakeupTime with SaveWakeupTime and ShowEditPopup.
        reminderFragment.getInfoView().popupWindow.dismiss();
        String title = reminderFragment.getString(R.string.dialog_title_time_to_wake_up);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_title_time_to_wake_up)");
        TimeOfDay timeOfDay = this.setting.scheduleTime.wakeupTime;
        // The stored wake-up time pre-fills the picker, again with the default empty error message.
        reminderFragment.showPicker(title, "", timeOfDay.hour, timeOfDay.minute, new SaveWakeupTime(), new ShowEditPopup());
    }
}
