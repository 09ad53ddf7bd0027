package app.ui.userinfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import outline.OutlineSupport;

// The stack elements and the message are computed but not used.
public final class AdEventLogger extends AdListener {
    /**
     * Banner listener. None of its callbacks changes the ad, the view or the screen.
     */
    @Override
    public void C() {
        StackTraceElement stackTraceElement = OutlineSupport.currentStackTrace()[1];
    }

    @Override
    public void F() {
        StackTraceElement stackTraceElement = OutlineSupport.currentStackTrace()[1];
    }

    @Override
    public void k() {
        StackTraceElement stackTraceElement = OutlineSupport.currentStackTrace()[1];
    }

    @Override
    public void q() {
        StackTraceElement stackTraceElement = OutlineSupport.currentStackTrace()[1];
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A null error throws here, before the message is built.
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        String message = "Ads " + adError.b + " " + adError.a + " " + adError.d_5;
        // Element 1 of a fresh Throwable's stack trace is the method that called onAdFailedToLoad.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void x() {
        StackTraceElement stackTraceElement = OutlineSupport.currentStackTrace()[1];
    }
}
