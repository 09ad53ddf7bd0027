// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls. No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;

public final class AdSize {
    private final int height;

    /**
     * The width is dropped; the real AdSize keeps it and returns it from getWidth.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    /** An anchored banner of the given width (dp): 15% of the screen height, from 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Configuration configuration = context.getResources().getConfiguration();
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(configuration.screenHeightDp * 0.15f))));
    }

    public int getHeight() {
        return height;
    }
}
