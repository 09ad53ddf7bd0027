package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the date picker out of the container. Unlike CalendarSelectAction, no date reaches the
 * view model.
 */
public final class RemoveContainerAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RemoveContainerAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container))
                .removeView(this.fragment.datePicker);
        return Unit.INSTANCE;
    }
}
