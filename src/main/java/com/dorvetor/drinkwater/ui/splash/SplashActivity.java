/*
 * Splash screen that logs an analytics event, resolves SplashViewModel lazily through Koin and
 * starts InitSplashJob with it on an IO coroutine. It watches the view model's progressLive. The
 * first value of 1 or 2 detaches the observer, requests an app-open ad when MyApplication.adHelper
 * exists, and schedules SplashDelayRunnable after 500 ms. launchNextScreen picks the next screen
 * from that value and is guarded by the navigated flag.
 */
package com.dorvetor.drinkwater.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.fragmentuserinfo.UserInfoActivity;
import com.dorvetor.drinkwater.ui.home.HomeActivity;

import app.ads.AppOpenAdManager;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.activity.BaseActivity;
import app.splash.InitSplashJob;
import app.splash.SplashDelayRunnable;
import app.splash.SplashDialogCallback;
import app.splash.SplashDismissCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashActivity extends BaseActivity {
    /**
     * The view model is built on the first getViewModel call by SplashViewModelProvider, with null
     * qualifier, extras and parameters and an owner from ComponentActivityProvider.
     * LazyThreadSafetyMode.NONE adds no locking, so the lazy must only be read from one thread,
     * here the main thread.
     */
    public final Lazy viewModelLazy =
            LazyKt.lazy(
                    LazyThreadSafetyMode.NONE,
                    new SplashViewModelProvider(
                            this,
                            null,
                            null,
                            new ComponentActivityProvider(this),
                            null));
    public boolean navigated;
    public boolean firstLaunch = true;
    public boolean adsEnabled = true;
    public FirebaseAnalytics analytics;

    static {
        new Companion(null);
    }

    @Override
    public boolean isFullScreen() {
        return adsEnabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    /**
     * The body is empty and super is not called, so the back key does nothing while the splash is
     * showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", SplashActivity.class.getSimpleName());
        bundle.putString("item_name", SplashActivity.class.getSimpleName());
        bundle.putString("content_type", "text");
        this.analytics.logEvent("select_content", bundle);
        this.getViewModel().progressLive.observe(this, new SplashCallbacks(this) {
                    @Override
                    public void onChanged(Integer progressValue) {
                        // Null or any value other than 1 or 2 is ignored, and the observer stays
                        // attached for the next value.
                        if ((progressValue != null && progressValue == 1) || (progressValue != null && progressValue == 2)) {
                            // Removing the observer first means a later progress update cannot
                            // request a second ad or schedule another runnable.
                            getViewModel().progressLive.removeObservers(SplashActivity.this);
                            AppOpenAdManager adHelper = MyApplication.adHelper;
                            // With no ad helper the ad step is skipped, but the delayed runnable
                            // below is still scheduled.
                            if (adHelper != null) {
                                adHelper.loadAndShowAd(
                                        new SplashDialogCallback(this),
                                        new SplashDismissCallback(this, progressValue));
                            }
                            // The no-argument Handler binds to the current thread's looper, which
                            // is the main thread because LiveData delivers to observers there.
                            new Handler().postDelayed(
                                    new SplashDelayRunnable(this, progressValue),
                                    500L);
                            StackTraceElement element = new Throwable().getStackTrace()[1];
                        }
                    }
                });

        // Captured into a local so the coroutine lambda uses the view model already resolved here,
        // rather than reading the lazy from the IO thread.
        SplashViewModel model = this.getViewModel();
        AppExtensionsKt.launchIo(continuation -> new InitSplashJob(model).run(continuation));
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The progress observer; the ad callbacks and the delayed runnable reach the splash through it.
     */
    public abstract static class SplashCallbacks implements Observer<Integer> {
        public final SplashActivity activity;

        public SplashCallbacks(SplashActivity activity) {
            this.activity = activity;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * progressValue == 1 opens UserInfoActivity and any other value opens HomeActivity. Both use the same
     * flags and finish the splash. Only the first call does anything.
     */
    public static final void launchNextScreen(SplashActivity splashActivity, int progressValue) {
        if (!splashActivity.navigated) {
            splashActivity.navigated = true;
            if (progressValue == 1) {
                Intent intent = new Intent(splashActivity, UserInfoActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task before the new
                // activity starts, so going back from the next screen does not return to the
                // splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            }
            Intent homeIntent = new Intent(splashActivity, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            splashActivity.startActivity(homeIntent);
            splashActivity.finish();
        }
    }

}
