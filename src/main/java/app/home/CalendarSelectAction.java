package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarSelectAction extends Lambda implements Function1 {

    public final DatePickerSetup setup;

    public CalendarSelectAction(DatePickerSetup datePickerSetup) {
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
        Intrinsics.f(date, "date");
        ((ConstraintLayout) this.setup.this$0._$_findCachedViewById(R.id.container))
                .removeView(this.setup.this$0.datePicker);
        this.setup.this$0.getHomeViewModel().updateSelectedDate(date);
        return Unit.INSTANCE;
    }
}
