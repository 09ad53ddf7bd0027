/*
 * Handles a failed app-open ad load on the splash screen; it leaves firstLaunch unchanged, so the
 * delayed runnable still decides when to move on.
 */
package app.splash;

import app.ads.AppOpenAdManager.FailureCallback;

import com.dorvetor.drinkwater.ui.splash.SplashActivity;

public final class SplashDialogCallback implements FailureCallback {
    public SplashDialogCallback(SplashActivity.SplashCallbacks splashCallbacks) {
    }

    @Override
    public void onAdLoadFailed() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
