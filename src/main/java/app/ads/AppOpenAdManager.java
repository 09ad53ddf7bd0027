/*
 * Loads and shows an app-open full-screen ad, and tracks the foreground activity through
 * application lifecycle callbacks. The constructor registers this object with the application.
 * After that, the started, resumed and paused callbacks keep currentActivity pointing at the
 * latest activity, and the destroyed callback clears it. loadAndShowAd reuses a cached ad that is
 * younger than four hours, or requests a new one; on load it stores the ad and its load time and
 * hands off to showAdIfAvailable. The ad is presented only when the current activity is a
 * SplashActivity, and every path in showAdIfAvailable that does not present it calls
 * AdCallbacks.onDismiss.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.splash.SplashActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Read once from a string resource in the constructor and used for every load request.
     */
    public final String adUnitId;
    public MyApplication application;
    /**
     * Null until the first activity starts, and null again after that activity is destroyed.
     */
    public Activity currentActivity;

    /**
     * Set when a load succeeds and cleared when the ad is dismissed, so the next availability
     * check after a dismissal forces a fresh load.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load; 0 until then.
     */
    public long loadTime = 0;

    /**
     * Set true once the ad is on screen and reset on dismissal, which blocks a second show while
     * one is visible.
     */
    public boolean isShowingAd = false;

    /**
     * onAdShowed fires when the ad reaches the screen; onDismiss fires whenever control goes back
     * to the caller, whether after dismissal, a failed show, or when no ad is shown at all.
     */
    public interface AdCallbacks {
        void onAdShowed();

        void onDismiss();

    }

    /**
     * Called only when the load request itself fails.
     */
    public interface FailureCallback {
        void onAdLoadFailed();
    }

    /**
     * Activities started before this registration are not seen until their next lifecycle event.
     */
    public AppOpenAdManager(MyApplication myApplication) {
        Intrinsics.checkParameterIsNotNull(myApplication, "myApplication");
        application = myApplication;
        adUnitId = application.getApplicationContext().getString(R.string.app_ads_open_id);
        application.registerActivityLifecycleCallbacks(this);
    }


    /**
     * 1000 * 3600 * 4 = 14,400,000 ms, which fits in an int. An ad loaded at time t is valid at t
     * + 3h59m and invalid from t + 4h onward.
     */
    public final boolean isAdAvailable() {
        // a loaded ad is only used for four hours
        boolean dateValid = (new Date().getTime() - loadTime) < (1000 * 3600 * 4);
        return appOpenAd != null && dateValid;
    }

    public boolean isSplashActivity() {
        return currentActivity instanceof SplashActivity;
    }

    /**
     * Returns early with onDismiss when an ad is already showing, or when no valid ad is cached.
     */
    public final void showAdIfAvailable(final AdCallbacks callback) {
        if (isShowingAd || !isAdAvailable()) {
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            callback.onDismiss();
            return;
        }

        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // A failed show calls onDismiss but keeps appOpenAd, so the same ad can be tried again
        // while it is still fresh.
        FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                callback.onDismiss();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkParameterIsNotNull(adError, "adError");
                callback.onDismiss();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
                callback.onAdShowed();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }
        };

        // Outside the splash screen the loaded ad stays cached, and the caller still gets
        // onDismiss so its flow can continue.
        if (isSplashActivity()) {
            //Splash.
            appOpenAd.show(currentActivity, fullScreenCallback);
        } else {
            //Not splash
            String.valueOf(currentActivity != null ? currentActivity.getLocalClassName() : null);
            StackTraceElement notShownTrace = new Throwable().getStackTrace()[1];
            callback.onDismiss();
        }
    }


    /**
     * With a valid cached ad this shows it without a network request; otherwise each call starts
     * its own load.
     */
    public final void loadAndShowAd(FailureCallback callBack, AdCallbacks adsActionCallBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        Intrinsics.checkParameterIsNotNull(adsActionCallBack, "adsActionCallBack");
        if (isAdAvailable()) {
            showAdIfAvailable(adsActionCallBack);
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                Intrinsics.checkParameterIsNotNull(ad, "ad");
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
                // The ad and timestamp are stored before showAdIfAvailable so that its
                // isAdAvailable check passes for the ad just received.
                appOpenAd = ad;
                loadTime = new Date().getTime();
                showAdIfAvailable(adsActionCallBack);
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkParameterIsNotNull(loadAdError, "loadAdError");
                // A load failure reaches only callBack; adsActionCallBack is not called on this
                // path.
                callBack.onAdLoadFailed();
                String.valueOf(currentActivity != null ? currentActivity.getLocalClassName() : null);
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }
        };
        // build the request and start loading the app open ad
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Started and resumed both update currentActivity, so it follows whichever activity came
        // forward last.
        currentActivity = activity;
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // Paused also assigns the paused activity, so currentActivity can still hold an activity
        // that is leaving the foreground.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Clears the reference only if it is the destroyed activity, so destroying a background
        // activity leaves the foreground reference in place.
        if (Intrinsics.areEqual(activity, currentActivity)) {
            currentActivity = null;
        }
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }


}
