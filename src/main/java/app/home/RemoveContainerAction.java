package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveContainerAction extends Lambda implements Function0 {
    public final HomeFragment setup;

    public RemoveContainerAction(HomeFragment datePickerSetup) {
        super(0);
        this.setup = datePickerSetup;
    }

    /**
     * Removes datePicker from the container, closing the picker without changing the selected
     * date.
     */
    @Override
    public Object invoke() {
        ((ConstraintLayout) this.setup.findCachedView(R.id.container))
                .removeView(this.setup.datePicker);
        return Unit.INSTANCE;
    }
}
