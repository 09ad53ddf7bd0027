/*
 * Defers leaving the splash screen: when run, it passes its stored value to
 * SplashActivity.launchNextScreen only if the activity's firstLaunch flag is still true, so once
 * an ad callback has cleared the flag the delayed run does nothing.
 */
package app.splash;

import com.dorvetor.drinkwater.ui.splash.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity.SplashCallbacks callbacks;
    public final Integer value;

    public SplashDelayRunnable(SplashActivity.SplashCallbacks splashCallbacks, Integer progressValue) {
        this.callbacks = splashCallbacks;
        this.value = progressValue;
    }

    @Override
    public final void run() {
        if (this.callbacks.activity.firstLaunch) {
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            SplashActivity.launchNextScreen(this.callbacks.activity, this.value);
        }
    }
}
