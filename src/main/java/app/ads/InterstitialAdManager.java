package app.ads;

import android.content.Context;

import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;

import d.e.b.b.a.m_2;
import d.e.b.b.a.n_2;

import l.s.b.f;
import l.s.b.j_2;

/**
 * Shared through the static instance. showAd stores a per-call callback, and every ad event is
 * forwarded to it when set.
 */
public final class InterstitialAdManager {

    public m_2 interstitialAd;
    public Context context;

    public boolean isLoaded;
    public d.e.b.b.a.c callback;

    public InterstitialAdManager(Context context) {
        j_2.f(context, "context");
        this.context = context;
        interstitialAd = new m_2(this.context);
        interstitialAd.c(this.context.getString(R.string.ads_full_id));
    }

    public final void loadAd() {
        // A new listener is attached on every loadAd call, replacing the previous one.
        interstitialAd.b(new d.e.b.b.a.c() {
            @Override
            public void C() {
                isLoaded = true;
                if (callback != null) {
                    callback.C();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void k() {
                if (callback != null) {
                    callback.k();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void q() {
                if (callback != null) {
                    callback.q();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
                // After this event the ad counts as used up: isLoaded is cleared and the next load
                // starts at once.
                isLoaded = false;
                loadAd();
            }

            @Override
            public void t(n_2 adError) {
                j_2.f(adError, "adError");
                // Clearing isLoaded makes the next showAd start a reload.
                isLoaded = false;
                if (callback != null) {
                    callback.t(adError);
                }
                int errorCode = adError.c();
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void x() {
                if (callback != null) {
                    callback.x();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }

            @Override
            public void F() {
                if (callback != null) {
                    callback.F();
                }
                StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            }
        });
        // A request is sent only when no ad is ready. While one is loaded, this call only swaps
        // the listener.
        if (!isLoaded) {
            interstitialAd.a(new d.e.b.b.a.e(new d.e.b.b.a.e.a()));
        }
    }

    /**
     * Returns true only when a ready ad was shown. Otherwise it starts a load and returns false.
     * The callback is stored first, so it still receives that load's events.
     */
    public final boolean showAd(d.e.b.b.a.c callBack) {
        this.callback = callBack;
        boolean isAdShowing = false;
        if (isLoaded) {
            interstitialAd.e();
            return true;
        } else {
            loadAd();
        }
        return isAdShowing;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Built when the class initializes, so MyApplication's context must be available before first
     * access.
     */
    public static final InterstitialAdManager instance = new InterstitialAdManager(MyApplication.Companion.getContext());
    public static final class Companion {

        public Companion() {
        }

        public Companion(f marker) {
        }
    }

}
