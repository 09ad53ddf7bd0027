package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarSelectAction extends Lambda implements Function1 {

    public final HomeFragment setup;

    public CalendarSelectAction(HomeFragment datePickerSetup) {
        super(1);
        this.setup = datePickerSetup;
    }

    /**
     * Closes the date picker, then passes the chosen Calendar to the view model unchanged; a
     * non-Calendar argument throws ClassCastException before anything is removed.
     */
    @Override
    public Object invoke(Object o) {
        Calendar date = (Calendar) o;
        Intrinsics.checkNotNullParameter(date, "date");
        ((ConstraintLayout) this.setup.findCachedView(R.id.container))
                .removeView(this.setup.datePicker);
        this.setup.getHomeViewModel().updateSelectedDate(date);
        return Unit.INSTANCE;
    }
}
