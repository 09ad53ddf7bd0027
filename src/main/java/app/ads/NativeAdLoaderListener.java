package app.ads;

import app.resource.Resource;

import d.e.b.b.a.x.k_2;

import l.s.b.j_2;

/**
 * Success path. postValue may be called off the main thread, and observers get the value later on
 * the main thread.
 */
public final class NativeAdLoaderListener implements k_2.a {

    public final NativeAdManager manager;

    public NativeAdLoaderListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void d(k_2 ad) {
        j_2.f(ad, "ad");
        manager.isLoading = true;
        manager.nativeAd.postValue(Resource.Companion.success(ad));
        if (manager.listener != null) {
            manager.listener.onNativeAdLoaded(ad);
        }
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
