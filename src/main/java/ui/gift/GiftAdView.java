/*
 * Full-screen gift panel that waits for a native ad while a loading animation plays.
 * closeRunnable, the listener in GiftAdListener and the close button all end the panel by invoking
 * onClose and setting close; the first two check close first, so onClose fires once on those
 * paths. A loaded ad replaces the loading animation, and all touches stop at this view.
 */
package ui.gift;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.module.adsmodule.adsview.NativeAdMediumView;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftAdView extends ConstraintLayout {

    /**
     * Built with no arguments, so it uses the Looper of the thread that creates the view.
     */
    public Handler handler = new Handler();
    /**
     * Checks the close flag first, so running after another close path does nothing.
     */
    public Runnable closeRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!close) {
                Function0<Unit> onClose = getOnClose();
                if (onClose != null) {
                    onClose.invoke();
                }
                close = true;
            }
        }
    };

    /**
     * True once onClose has fired on any close path.
     */
    public boolean close;
    public Function0<Unit> onClose;
    /**
     * Created lazily by findCachedView, keyed by view id.
     */
    public HashMap viewCache;

    public GiftAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask swaps attrs for null and bit 4 swaps defStyle for 0; mask 6 resets
        // both, mask 4 resets defStyle only.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    @Nullable
    public final Function0<Unit> getOnClose() {
        return this.onClose;
    }

    public final void setOnClose(@Nullable Function0<Unit> listener) {
        this.onClose = listener;
    }

    /**
     * Always returns true, so every touch is consumed here and never reaches views beneath the
     * panel.
     */
    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        return true;
    }

    public final void setClose(boolean isClosed) {
        this.close = isClosed;
    }

    /**
     * Hands the ad to the native ad view, then hides the loading animation and shows that view.
     */
    public final void setNativeAd(@NonNull UnifiedNativeAd nativeAd) {
        Intrinsics.checkParameterIsNotNull(nativeAd, "nativeAd");
        ((NativeAdMediumView) this.findCachedView(R.id.nativeAdView)).setNativeAd(nativeAd);
        LottieAnimationView loadingView = (LottieAnimationView) this.findCachedView(R.id.viewLoading);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "viewLoading");
        AppExtensionsKt.setVisible(loadingView, false, 0, 2);
        NativeAdMediumView adView = (NativeAdMediumView) this.findCachedView(R.id.nativeAdView);
        Intrinsics.checkExpressionValueIsNotNull(adView, "nativeAdView");
        AppExtensionsKt.setVisible(adView, true, 0, 2);
    }

    public GiftAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout must be inflated before any findCachedView call, or the lookups return null.
        inflate(context, R.layout.view_gift, this);
        ((AppCompatImageView) this.findCachedView(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Cancels the pending close first so closeRunnable cannot fire onClose a second
                // time.
                handler.removeCallbacks(closeRunnable);
                Function0<Unit> onClose = getOnClose();
                if (onClose != null) {
                    onClose.invoke();
                }
                close = true;
            }
        });
    }

    /**
     * Passes mask 6, so attrs is null and defStyle 0.
     */
    public GiftAdView(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Passes mask 4, so the given attrs is kept and defStyle becomes 0.
     */
    public GiftAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Looks a child view up once and caches it by id.
    public View findCachedView(int id) {
        // First lookup creates the map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A view not found is stored as null, so the next call searches again.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
