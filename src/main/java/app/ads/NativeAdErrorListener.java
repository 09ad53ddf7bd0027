package app.ads;

import app.resource.Resource;

import d.e.b.b.a.n_2;

import l.s.b.j_2;

/**
 * Failure path. It publishes an error Resource carrying adError.b, then notifies listener if one
 * is set.
 */
public final class NativeAdErrorListener extends d.e.b.b.a.c {

    public final NativeAdManager manager;

    public NativeAdErrorListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void t(n_2 adError) {
        j_2.f(adError, "adError");
        String details = adError.b + adError.a + adError.d_5;
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];

        manager.nativeAd.postValue(Resource.Companion.error(adError.b));
        if (manager.listener != null) {
            manager.listener.onNativeAdFailed(adError);
        }
        // Cleared only after the listener returns, so a loadAd call made inside onNativeAdFailed
        // is ignored.
        manager.isLoading = false;
    }

}
