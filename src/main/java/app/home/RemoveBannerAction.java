package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveBannerAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public RemoveBannerAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    /**
     * Takes nativeAdView off the container of the fragment; removeView does nothing if the view is
     * not currently a child.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.nativeAdView);
        return Unit.INSTANCE;
    }
}
