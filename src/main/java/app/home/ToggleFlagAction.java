package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the fragment's shouldRefresh flag to true on any call; the integer argument's value is
 * ignored.
 */
public final class ToggleFlagAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public ToggleFlagAction(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object it) {
        ((Number) it).intValue();
        this.fragment.shouldRefresh = true;
        return Unit.INSTANCE;
    }
}
