package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the edit target view out of the fragment's container and changes no setting or target.
 */
public final class RemoveTargetViewAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RemoveTargetViewAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container))
                .removeView(this.fragment.getEditTargetView());
        return Unit.INSTANCE;
    }
}
