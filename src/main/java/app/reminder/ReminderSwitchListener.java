/*
 * Listener for the reminder switch. It hands the new checked state to the host fragment's view
 * model and starts the write through launchIo rather than inside the callback.
 */
package app.reminder;

import android.widget.CompoundButton;

import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.Objects;

/**
 * Persists the switch's checked state through SetVibrationContinuation, which stores it in
 * isEnabled of the reminder setting.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ReminderSwitchHost switchHost;

    public ReminderSwitchListener(ReminderSwitchHost reminderSwitchHost) {
        this.switchHost = reminderSwitchHost;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReminderFragment host = this.switchHost.fragment;
        ReminderViewModel viewModel = host.getViewModel();
        // Throws before any coroutine is built if the fragment has no view model.
        Objects.requireNonNull(viewModel);
        // The null completion makes this instance a template; invoke or create builds the running
        // copy with a real completion.
        AppExtensionsKt.launchIo(new SetVibrationContinuation(viewModel, isChecked, null));
    }
}
