/*
 * Date-picker callback for the home fragment: it takes the picker out of the container, then hands
 * the picked Calendar to the home view model.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarSelectAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public CalendarSelectAction(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object picked) {
        Calendar date = (Calendar) picked;
        // A null date throws here, before the picker is removed or any date is passed on.
        Intrinsics.checkNotNullParameter(date, "date");
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container))
                .removeView(this.fragment.datePicker);
        // This runs only after the picker is gone, so the view model update is the last step.
        this.fragment.getHomeViewModel().updateSelectedDate(date);
        return Unit.INSTANCE;
    }
}
