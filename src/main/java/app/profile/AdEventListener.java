/*
 * Ad listener that ProfileFragment attaches to its banner AdView. Each override is a callback from
 * the Google Mobile Ads SDK, and none of them changes fragment or app state. onAdFailedToLoad
 * joins the error's message, code and domain into one space-separated string.
 */
package app.profile;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener extends AdListener {
    @Override
    public void onAdLoaded() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLeftApplication() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdOpened() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClosed() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // checkParameterIsNotNull throws if the SDK ever passes a null error, before the error's
        // fields are read.
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        String message = "Ads " + adError.getMessage() + ' ' + adError.getCode() + ' ' + adError.getDomain();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClicked() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
