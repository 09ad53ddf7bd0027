package app.home;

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
        // the message and caller are built but never logged
        String msg = "Ads " + adError.getMessage() + " " + adError.getCode() + " " + adError.getDomain();
        // Index 1 of a fresh stack trace is the frame that called onAdFailedToLoad.
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
        AppCompatImageView ivWave = (AppCompatImageView) this.fragment.findCachedView(R.id.ivWave);
        // On the error path ivWave is passed with 0, the value of View.VISIBLE.
        ivWave.setVisibility(0);
    }

    @Override
    public void onAdClicked() {
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLeftApplication() {
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdClosed() {
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdOpened() {
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAdLoaded() {
        StackTraceElement currentLoggerInfo = new Throwable().getStackTrace()[1];
        AppCompatImageView ivWave = (AppCompatImageView) this.fragment.findCachedView(R.id.ivWave);
        // onAdLoaded passes 8, the value of View.GONE, the reverse of the error path.
        ivWave.setVisibility(8);
    }
}
