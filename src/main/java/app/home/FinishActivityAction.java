package app.home;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public FinishActivityAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    /**
     * Removes the rate prompt first, then finishes the activity only if the fragment is still
     * attached.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HomeFragment.removeRateDialog(this.fragment);

        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
