/*
 * Google Mobile Ads listener whose six overridden callbacks replace the AdListener defaults. Each
 * one builds a Throwable and reads a single stack frame. onAdFailedToLoad also null-checks the
 * error and assembles a text line from it.
 */
package app.reminder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/* Ad callbacks only look up the calling frame; nothing is output. */
public final class LoggingAdListener extends AdListener {
    public LoggingAdListener() {
    }

    @Override
    public void onAdLoaded() {
        // Index 0 is this method, so index 1 is the frame that called it.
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
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Because the expression starts with a String, each ' ' appends a space instead of adding
        // to the int code. For example, message "No fill", code 3 and domain "d" give "Ads No fill
        // 3 d".
        String message = "Ads " + adError.getMessage() + ' ' + adError.getCode() + ' ' + adError.getDomain();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClicked() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
