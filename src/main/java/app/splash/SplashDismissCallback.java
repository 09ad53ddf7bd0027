/*
 * Reacts to the splash app-open ad: showing it clears the activity's firstLaunch flag so the
 * delayed runnable no longer navigates, and dismissing it clears the flag again and then opens the
 * next screen itself with the stored value.
 */
package app.splash;

import app.ads.AppOpenAdManager.AdCallbacks;

import com.dorvetor.drinkwater.ui.splash.SplashActivity;

public final class SplashDismissCallback implements AdCallbacks {
    public final SplashActivity.SplashCallbacks callbacks;
    public final Integer value;

    public SplashDismissCallback(SplashActivity.SplashCallbacks splashCallbacks, Integer progressValue) {
        this.callbacks = splashCallbacks;
        this.value = progressValue;
    }

    @Override
    public void onDismiss() {
        SplashActivity splashActivity = this.callbacks.activity;
        // Cleared before navigating, which also covers a dismiss that arrives without an earlier
        // show.
        splashActivity.firstLaunch = false;
        SplashActivity.launchNextScreen(splashActivity, this.value);
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdShowed() {
        this.callbacks.activity.firstLaunch = false;
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }
}
