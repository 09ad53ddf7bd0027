/*
 * AdListener for the home fragment that toggles the ivWave image from the last load outcome: shown
 * on a failed load, hidden once an ad loads. Clicks, opens, closes and leaving the app are
 * ignored.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad callbacks for the home fragment; of these methods only onAdFailedToLoad and onAdLoaded
 * touch the ivWave view.
 */
public final class AdListenerImpl extends AdListener {
    public final HomeFragment fragment;

    public AdListenerImpl(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkParameterIsNotNull(adError, "adError");
        // The cached view is cast and used with no null check, so the fragment's view must exist
        // when the callback arrives.
        AppCompatImageView ivWave = (AppCompatImageView) this.fragment.findCachedView(R.id.ivWave);
        ivWave.setVisibility(View.VISIBLE);
    }

    /**
     * The four callbacks from here to the end are intentionally empty overrides.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        AppCompatImageView ivWave = (AppCompatImageView) this.fragment.findCachedView(R.id.ivWave);
        ivWave.setVisibility(View.GONE);
    }
}
