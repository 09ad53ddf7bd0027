/*
 * Zero-argument callback that takes the fragment's time picker layout out of the container view
 * and then runs the stored onDismiss callback.
 */
package app.reminder;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {

    public final ReminderFragment fragment;

    public final Function0 onDismiss;

    public DismissAction(ReminderFragment reminderFragment, Function0 onDismissed) {
        super(0);
        this.fragment = reminderFragment;
        this.onDismiss = onDismissed;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((ConstraintLayout) this.fragment.requireView().findViewById(R.id.container)).removeView(this.fragment.getTimePickerLayout());
        // Runs after the removal, so the callback sees the picker already detached. requireView
        // throws if the fragment has no view at that point.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
