/*
 * Confirm callback installed by showTimePicker. It takes the picked TimeOfDay, hands its hour and
 * minute to the caller's Function2, then removes the time picker from the container.
 */
package app.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import app.ui.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimePickedAction extends Lambda implements Function1 {
    public final ProfileFragment fragment;
    public final Function2 onTimePicked;

    @Override
    public Object invoke(Object value) {
        TimeOfDay time = (TimeOfDay) value;
        Intrinsics.checkParameterIsNotNull(time, "time");
        // The caller's callback runs before removal, so labels and settings are updated while the
        // picker is still attached. A null time throws before either step.
        this.onTimePicked.invoke(time.hour, time.minute);
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getTimePicker());
        return Unit.INSTANCE;
    }

    public TimePickedAction(ProfileFragment fragment, Function2 onTimePicked) {
        super(1);
        this.fragment = fragment;
        this.onTimePicked = onTimePicked;
    }
}
