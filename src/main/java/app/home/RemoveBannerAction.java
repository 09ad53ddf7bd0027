package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveBannerAction extends Lambda implements Function0 {
    public final HomeFragment setup;

    public RemoveBannerAction(HomeFragment nativeAdSetup) {
        super(0);
        this.setup = nativeAdSetup;
    }

    /**
     * Takes nativeAdView off the container of setup.this$0; removeView does nothing if the view is
     * not currently a child.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ((ConstraintLayout) this.setup.findCachedView(R.id.container)).removeView(this.setup.nativeAdView);
        return Unit.INSTANCE;
    }
}
