package com.dorvetor.drinkwater.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.MyApplication;

import app.ads.AppOpenAdManager;
import app.home.HomeFragment;
import app.ui.activity.FragmentWrapperActivity;

/**
 * Hosts one HomeFragment. Opened with "extra_show_ads" (from a reminder's drink action), it lets
 * homeAdHelper show an app-open ad over it until that ad is done with.
 */
public final class HomeActivity extends FragmentWrapperActivity {
    /**
     * True between onResume and onPause.
     */
    public static boolean isResumed;
    public static boolean adsEnabled;
    public final HomeFragment homeFragment = new HomeFragment();

    @Override
    public Fragment createFragment() {
        return this.homeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("extra_show_ads", false)) {
            adsEnabled = true;
            MyApplication.homeAdHelper.loadAndShowAd(() -> adsEnabled = false, new AppOpenAdManager.AdCallbacks() {
                @Override
                public void onAdShowed() {
                }

                @Override
                public void onDismiss() {
                    adsEnabled = false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }
}
