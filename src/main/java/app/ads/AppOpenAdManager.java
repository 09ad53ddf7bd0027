package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.splash.SplashActivity;

import d.e.b.b.a.l_2;
import d.e.b.b.a.n_2;
import d.e.b.b.e.a.db;
import d.e.b.b.e.a.fm2;
import d.e.b.b.e.a.gl2;
import d.e.b.b.e.a.il2;
import d.e.b.b.e.a.jh2;
import d.e.b.b.e.a.nl2;
import d.e.b.b.e.a.sl2;
import d.e.b.b.e.a.so2;
import d.e.b.b.e.a.ug2;
import d.e.b.b.e.a.yl2;
import d.e.b.b.e.a.ym2;

import i.a.b.b.g.k_2;

import java.util.Date;

import l.s.b.j_2;

/**
 * Keeps the foreground activity in currentActivity through lifecycle callbacks so a loaded app
 * open ad has an activity to show over. The constructor registers it with the application.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    public final String adUnitId;
    public MyApplication application;
    public Activity currentActivity;

    public d.e.b.b.a.v.a appOpenAd = null;
    public d.e.b.b.a.v.a.a_2 loadCallback;
    public long loadTime = 0;

    public boolean isShowingAd = false;

    public interface AdCallbacks {
        void onAdShowed();

        void onDismiss();

    }

    public interface FailureCallback {
        void onAdLoadFailed();
    }

    /**
     * Activities started before this runs are never recorded, so currentActivity stays null until
     * the next lifecycle event.
     */
    public AppOpenAdManager(MyApplication myApplication) {
        j_2.f(myApplication, "myApplication");
        application = myApplication;
        adUnitId = application.getApplicationContext().getString(R.string.app_ads_open_id);
        application.registerActivityLifecycleCallbacks(this);
    }


    /**
     * The limit is 1000 * 3600 * 4 = 14,400,000 ms. Before any load, loadTime is 0, but appOpenAd
     * is still null, so the result is false.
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
     * Every path that does not show an ad calls callback.onDismiss, so the caller's flow always
     * continues. A shown ad calls onAdShowed first and onDismiss when it closes.
     */
    public final void showAdIfAvailable(final AdCallbacks callback) {
        // The isShowingAd check rejects a second show while one is already on screen.
        if (isShowingAd || !isAdAvailable()) {
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            callback.onDismiss();
            return;
        }

        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        l_2 fullScreenCallback = new l_2() {
            @Override
            public void a() {
                // The used ad is dropped so that the next loadAndShowAd fetches a fresh one
                // instead of showing it again.
                appOpenAd = null;
                isShowingAd = false;
                callback.onDismiss();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void b(d.e.b.b.a.a adError) {
                j_2.f(adError, "adError");
                // A failed show still releases the caller through onDismiss.
                callback.onDismiss();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void c() {
                // isShowingAd is set before onAdShowed, so a call back into showAdIfAvailable from
                // there is rejected.
                isShowingAd = true;
                callback.onAdShowed();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }
        };

        // The ad is shown only while SplashActivity is the current activity. Anywhere else the
        // caller just gets onDismiss.
        if (isSplashActivity()) {
            //Splash.
            appOpenAd.a(currentActivity, fullScreenCallback);
        } else {
            //Not splash
            String.valueOf(currentActivity != null ? currentActivity.getLocalClassName() : null);
            StackTraceElement notShownTrace = new Throwable().getStackTrace()[1];
            callback.onDismiss();
        }
    }


    /**
     * A fresh cached ad is shown at once. Otherwise one is loaded and shown when it arrives. On a
     * load failure only callBack.onAdLoadFailed runs and adsActionCallBack gets nothing.
     */
    public final void loadAndShowAd(FailureCallback callBack, AdCallbacks adsActionCallBack) {
        j_2.f(callBack, "callBack");
        j_2.f(adsActionCallBack, "adsActionCallBack");
        if (isAdAvailable()) {
            showAdIfAvailable(adsActionCallBack);
            return;
        }

        loadCallback = new d.e.b.b.a.v.a.a_2() {
            @Override
            public void c(d.e.b.b.a.v.a ad) {
                j_2.f(ad, "ad");
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
                appOpenAd = ad;
                // loadTime is stamped before showing, so isAdAvailable passes inside
                // showAdIfAvailable.
                loadTime = new Date().getTime();
                showAdIfAvailable(adsActionCallBack);
            }

            @Override
            public void b(n_2 loadAdError) {
                j_2.f(loadAdError, "loadAdError");
                callBack.onAdLoadFailed();
                String.valueOf(currentActivity != null ? currentActivity.getLocalClassName() : null);
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }
        };
        // build the request and start loading the app open ad
        d.e.b.b.a.e.a requestBuilder = new d.e.b.b.a.e.a();
        so2 request = new so2(requestBuilder.a);
        k_2.k(application, "Context cannot be null.");
        k_2.k(adUnitId, "adUnitId cannot be null.");
        jh2 adLoadTask = new jh2(application, adUnitId, request, 1, loadCallback);
        try {
            il2 adSlot = il2.q();
            sl2 client = fm2.j.b;
            Context taskContext = adLoadTask.b;
            String taskAdUnitId = adLoadTask.c;
            db adapters = adLoadTask.g;
            adLoadTask.a = (ym2) new yl2(client, taskContext, adSlot, taskAdUnitId, adapters).b(taskContext, false);
            nl2 loadListener = new nl2(adLoadTask.e);
            adLoadTask.a.g4(loadListener);
            adLoadTask.a.J1(new ug2(adLoadTask.f));
            adLoadTask.a.K0(gl2.a(adLoadTask.b, adLoadTask.d));
        } catch (RemoteException e) {
            // A failed remote call is only logged, and neither callback runs.
            k_2.K2("#007 Could not call remote method.", e);
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        j_2.f(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];

    }

    @Override
    public void onActivityStarted(Activity activity) {
        j_2.f(activity, "activity");
        currentActivity = activity;
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onActivityResumed(Activity activity) {
        j_2.f(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // The current activity is tracked on start, resume and pause.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        j_2.f(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j_2.f(activity, "activity");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        j_2.f(activity, "activity");
        j_2.f(bundle, "outState");
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        j_2.f(activity, "activity");
        // The field is cleared only when the destroyed activity is the current one, so destroying
        // a background activity keeps the foreground reference.
        if (j_2.a(activity, currentActivity)) {
            currentActivity = null;
        }
        activity.getLocalClassName();
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
    }


}
