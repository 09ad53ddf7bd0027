/*
 * Keeps a single interstitial ad loaded behind a shared static instance and requests a new one
 * after each close. loadAd installs a listener that records isLoaded and forwards every event to
 * the AdListener given by the most recent showAd call, then requests an ad unless one is already
 * loaded. showAd presents a loaded ad, or starts a load and returns false. instance is created
 * when the class initializes, from MyApplication.Companion.getContext(), so that context must
 * exist before this class is first used.
 */
package app.ads;

import android.content.Context;

import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {

    public InterstitialAd interstitialAd;
    public Context context;

    /**
     * True only between onAdLoaded and the next close or load failure.
     */
    public boolean isLoaded;
    /**
     * Kept after showAd returns, so it also receives events from later loads, including the reload
     * started after a close.
     */
    public AdListener callback;

    public InterstitialAdManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.context.getString(R.string.ads_full_id));
    }

    /**
     * Each call replaces the listener, and the request is skipped when an ad is already loaded.
     */
    public final void loadAd() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isLoaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void onAdOpened() {
                if (callback != null) {
                    callback.onAdOpened();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
                // The caller's onAdClosed runs first; then the flag is reset so that the loadAd
                // call below actually requests the next ad.
                isLoaded = false;
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkParameterIsNotNull(adError, "adError");
                isLoaded = false;
                if (callback != null) {
                    callback.onAdFailedToLoad(adError);
                }
                int errorCode = adError.getCode();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void onAdLeftApplication() {
                if (callback != null) {
                    callback.onAdLeftApplication();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }
        });
        if (!isLoaded) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Returns true only when show() was called. A false return means a load was started instead,
     * and the caller learns the outcome through callBack.
     */
    public final boolean showAd(AdListener callBack) {
        this.callback = callBack;
        boolean isAdShowing = false;
        if (isLoaded) {
            interstitialAd.show();
            return true;
        } else {
            loadAd();
        }
        return isAdShowing;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Created eagerly at class initialization, so every user shares this one ad object.
     */
    public static final InterstitialAdManager instance = new InterstitialAdManager(MyApplication.Companion.getContext());
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
