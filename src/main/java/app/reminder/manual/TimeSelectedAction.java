/*
 * Callback fed with the TimeOfDay the user picked. It passes the hour and minute to the stored
 * two-argument callback, and only afterwards removes the time picker view from the fragment's
 * container.
 */
package app.reminder.manual;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TimeOfDay;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TimeSelectedAction extends Lambda implements Function1 {
    public final ManualReminderFragment host;
    public final Function2 onTimeSet;

    @Override
    public Object invoke(final Object value) {
        final TimeOfDay time = (TimeOfDay) value;
        // If this callback throws, the removal below does not run and the picker stays on screen.
        this.onTimeSet.invoke(time.hour, time.minute);
        ((ConstraintLayout)this.host.findCachedView(R.id.container)).removeView(this.host.getTimePickerView());
        return Unit.INSTANCE;
    }

    public TimeSelectedAction(final ManualReminderFragment host, final Function2 onTimeSet) {
        super(1);
        this.host = host;
        this.onTimeSet = onTimeSet;
    }
}
