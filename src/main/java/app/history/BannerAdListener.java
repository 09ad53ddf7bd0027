/*
 * Receives lifecycle callbacks for the adaptive banner AdView that HistoryFragment creates, loads
 * and then attaches this listener to.
 */
package app.history;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Each callback resolves its caller frame; the result is not used
public final class BannerAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        // Index 0 is this method's own frame, so index 1 is the frame of the code that invoked the
        // callback.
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
        // Joins the error's message, numeric code and domain with single spaces after an "Ads"
        // prefix.
        String message = "Ads " + adError.getMessage() + " " + adError.getCode() + " " + adError.getDomain();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClicked() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
