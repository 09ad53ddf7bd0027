// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls. No ad ever loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdRequest(Builder builder) {
    }

    /** What every load gets here, posted to the main thread as the SDK delivers it: no fill. */
    static void failLater(AdListener listener) {
        failLater(error -> {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * Not part of the real AdRequest; the other stubs send every load through it so that each load
     * reports a failure.
     */
    public static void failLater(Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(
                new LoadAdError(ERROR_CODE_NO_FILL, "No ad: ads are not served in this build", MobileAds.ERROR_DOMAIN)));
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
