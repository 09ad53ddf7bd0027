package app.ui.userinfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import app.ui.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Time-picked callback for UserInfoFragment's picker: it unpacks the chosen TimeOfDay, reports it
 * to the caller, then closes the picker.
 */
public final class TimePickedHandler extends Lambda implements Function1 {
    public final UserInfoFragment fragment;
    public final Function2 onTimePicked;

    @Override
    public Object invoke(Object pickedTime) {
        TimeOfDay timeOfDay = (TimeOfDay) pickedTime;
        // A null time fails here, before the caller's callback runs.
        Intrinsics.checkParameterIsNotNull(timeOfDay, "time");
        // Hour and minute are boxed and passed in that order; the callback runs before the picker
        // leaves the container on the next line.
        this.onTimePicked.invoke(Integer.valueOf(timeOfDay.hour), Integer.valueOf(timeOfDay.minute));
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getTimePickerView());
        return Unit.INSTANCE;
    }

    /**
     * onTimePicked receives (hour, minute); showTimePicker builds a new handler around each
     * caller's callback.
     */
    public TimePickedHandler(UserInfoFragment userInfoFragment, Function2 onTimePicked) {
        super(1);
        this.fragment = userInfoFragment;
        this.onTimePicked = onTimePicked;
    }
}
