/*
 * Receives each loaded native ad from the AdLoader built in NativeAdManager and publishes it
 * through that manager.
 */
package app.ads;

import app.resource.Resource;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoaderListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final NativeAdManager manager;

    public NativeAdLoaderListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        // Leaves isLoading true after a success, so later NativeAdManager.loadAd calls send no
        // request.
        manager.isLoading = true;
        // postValue delivers the success Resource to observers on the main thread.
        manager.nativeAd.postValue(Resource.factory.success(ad));
        if (manager.listener != null) {
            manager.listener.onNativeAdLoaded(ad);
        }
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
