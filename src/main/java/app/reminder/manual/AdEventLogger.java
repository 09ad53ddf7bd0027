/*
 * Receives ad lifecycle callbacks from the Google Mobile Ads SDK. Each callback takes a stack
 * snapshot and keeps the frame of its caller, and the load-failure callback also joins the error
 * details into one line. No state is shared between callbacks.
 */
package app.reminder.manual;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdEventLogger extends AdListener {
    @Override
    public void onAdLoaded() {
        // Index 1 skips this method's own frame, which is at index 0, and picks the code that
        // called the callback.
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLeftApplication() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdOpened() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClosed() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        // Joins the error's message, code and domain into one line after the prefix "Ads".
        final String message = "Ads " + adError.getMessage() + " " + adError.getCode() + " " + adError.getDomain();
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClicked() {
        final StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
