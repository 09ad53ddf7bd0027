/*
 * Reacts to native ad loading for a GiftAdView: a loaded ad is shown, and a failed load closes the
 * view. Both paths first cancel the view's pending closeRunnable, and the failure path checks the
 * view's close flag so onClose fires once.
 */
package ui.gift;

import androidx.annotation.NonNull;

import app.ads.NativeAdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GiftAdListener implements NativeAdManager.Listener {

    @Override
    public void onNativeAdLoaded(@NonNull UnifiedNativeAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        // Cancelling the pending close keeps a timed close from dismissing the view once the ad is
        // in place.
        view.handler.removeCallbacks(view.closeRunnable);
        view.setNativeAd(ad);
    }

    @Override
    public void onNativeAdFailed(@NonNull LoadAdError adError) {
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        view.handler.removeCallbacks(view.closeRunnable);
        // The flag stops a double close when the runnable or the close button has already fired
        // onClose.
        if (!view.close) {
            Function0<Unit> onClose = view.getOnClose();
            if (onClose != null) {
                onClose.invoke();
            }
            view.setClose(true);
        }
    }

    public final GiftAdView view;

    public GiftAdListener(GiftAdView view) {
        this.view = view;
    }
}
