package app.home;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public FinishAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    /**
     * Same steps as FinishActivityAction: the rate prompt is removed, then the activity is
     * finished if the fragment is attached.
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
