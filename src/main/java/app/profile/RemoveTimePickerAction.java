/*
 * Cancel callback installed by showTimePicker. It removes the shared TimePickerView from the
 * fragment's container and leaves the stored times and labels unchanged.
 */
package app.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveTimePickerAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getTimePicker());
        return Unit.INSTANCE;
    }

    public RemoveTimePickerAction(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
