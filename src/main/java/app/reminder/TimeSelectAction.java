/*
 * Picker callback that receives the chosen TimeOfDay and passes its hour and minute to the
 * callback given at construction. It then removes the fragment's time picker layout from the
 * container view.
 */
package app.reminder;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import app.ui.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSelectAction extends Lambda<Unit> implements Function1<TimeOfDay, Unit> {

    public final ReminderFragment fragment;

    public final Function2 onTimeSelected;

    public TimeSelectAction(ReminderFragment reminderFragment, Function2 onTimePicked) {
        super(1);
        this.fragment = reminderFragment;
        this.onTimeSelected = onTimePicked;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TimeOfDay picked) {
        // Throws on a null time before the callback runs.
        Intrinsics.checkNotNullParameter(picked, "time");
        // A pick of 7:45 calls onTimeSelected(7, 45). The callback runs while the picker is still
        // attached, and the removal follows.
        this.onTimeSelected.invoke(picked.hour, picked.minute);
        ((ConstraintLayout) this.fragment.requireView().findViewById(R.id.container)).removeView(this.fragment.getTimePickerLayout());
        return Unit.INSTANCE;
    }
}
