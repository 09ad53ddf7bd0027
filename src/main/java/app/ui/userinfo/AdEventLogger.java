/*
 * Listener for the banner ad's load, open, click, leave-application, close and load-failure
 * callbacks. Each callback reads the frame one level above it, index 1 of a fresh Throwable's
 * stack trace.
 */
package app.ui.userinfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

// The stack elements and the message are computed but not used.
public final class AdEventLogger extends AdListener {
    @Override
    public void onAdLoaded() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLeftApplication() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdOpened() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClosed() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Rejects a null error before any of its fields are read.
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        // For example, message m, code c and domain d give "Ads m c d".
        String message = "Ads " + adError.getMessage() + " " + adError.getCode() + " " + adError.getDomain();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClicked() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
