/*
 * Handles native ad load failures for a NativeAdManager, as the ad listener registered on that
 * manager's AdLoader.
 */
package app.ads;

import app.resource.Resource;
import app.resource.ResourceStatus;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure path. It publishes an error Resource carrying adError.getMessage(), then notifies listener if one
 * is set.
 */
public final class NativeAdErrorListener extends AdListener {

    public final NativeAdManager manager;

    public NativeAdErrorListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        String details = adError.getMessage() + adError.getCode() + adError.getDomain();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];

        // The data slot is null for an error result, and the observer gets the message through
        // LiveData.postValue.
        manager.nativeAd.postValue(new Resource<>(ResourceStatus.STATE_ERROR, null, adError.getMessage(), null, 8));
        if (manager.listener != null) {
            manager.listener.onNativeAdFailed(adError);
        }
        // The flag is cleared after notifying, so NativeAdManager.loadAd can issue a new request
        // after a failure.
        manager.isLoading = false;
    }

}
