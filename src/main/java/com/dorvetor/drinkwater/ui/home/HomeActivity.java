/*
 * The activity's content is the HomeFragment kept in a field, and onBackPressed uses it to reach
 * the drawer, the container and the overlay views inside it. Two static flags are exposed to other
 * code: isResumed follows this activity's lifecycle, and adsEnabled follows the ad flow started in
 * onCreate. Because they are static, the last activity instance to change them decides their
 * value.
 */
package com.dorvetor.drinkwater.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.MyApplication;
import com.dorvetor.drinkwater.R;

import app.ads.AppOpenAdManager;
import app.drink.view.EditCupView;
import app.drink.view.RateDialog;
import app.drink.view.RatingPreferences;
import app.home.CloseDrawerRunnable;
import app.home.DismissAndFinishAction;
import app.home.DismissDialogAction;
import app.home.FinishAction;
import app.home.FinishActivityAction;
import app.home.HomeFragment;
import app.home.OpenStoreAction;
import app.ui.activity.FragmentWrapperActivity;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

/**
 * Hosts one HomeFragment. Opened with "extra_show_ads" (from a reminder's drink action), it lets
 * homeAdHelper show an app-open ad over it until that ad is done with. Back closes the drawer or
 * the overlay on top first, then leaves through the rate prompt while a rating is due, else through
 * the exit confirmation.
 */
public final class HomeActivity extends FragmentWrapperActivity {
    /**
     * True between onResume and onPause.
     */
    public static boolean isResumed;
    /**
     * Raised only when the launch intent asks for an ad, and lowered by either callback handed to
     * loadAndShowAd.
     */
    public static boolean adsEnabled;
    public final HomeFragment homeFragment = new HomeFragment();

    @Override
    public Fragment createFragment() {
        return this.homeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is false, so a launch without the extra never touches the ad helper.
        if (getIntent().getBooleanExtra("extra_show_ads", false)) {
            adsEnabled = true;
            // adsEnabled is cleared by the first lambda or by onDismiss, whichever the helper
            // invokes. onAdShowed leaves it true while the ad is on screen.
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

    @Override
    public void onBackPressed() {
        HomeFragment fragment = this.homeFragment;
        // The drawer comes first: while it is visible at the start edge, Back only closes it.
        if (((DrawerLayout) fragment.findCachedView(R.id.drawerLayout)).isDrawerVisible(GravityCompat.START)) {
            new CloseDrawerRunnable(fragment).run();
            return;
        }
        ConstraintLayout container = (ConstraintLayout) fragment.findCachedView(R.id.container);
        // Overlays are checked in this order, and each Back press removes only the first one
        // attached to the container. For example, with both the rate dialog and the date picker
        // attached, the first press removes the rate dialog and the second removes the picker.
        for (View overlay : new View[]{fragment.getRateDialog(), fragment.getDrinkInfoView(), fragment.getEditTargetView(),
                fragment.getScheduleView(), fragment.datePicker, fragment.nativeAdView}) {
            // Null entries are skipped. An attached EditCupView has its time picker closed before
            // it is removed.
            if (overlay != null && container.indexOfChild(overlay) != -1) {
                if (overlay instanceof EditCupView) {
                    ((EditCupView) overlay).closeTimePicker();
                }
                container.removeView(overlay);
                return;
            }
        }
        RatingPreferences rating = RatingPreferences.companion.getInstance();
        SharedPreferences preferences = rating.preferences;
        // Rating is due until it is rated or declined; "Later" puts it off for a while.
        if (!preferences.getBoolean(rating.keyRated, false)
                && System.currentTimeMillis() >= preferences.getLong(rating.keyTimeShowRating, 0L)) {
            // With no stored time, the default 0 lets any current time qualify. So on a fresh
            // install, with nothing else open, the first Back that reaches this point shows the
            // rate dialog instead of exiting.
            RateDialog rateDialog = fragment.getRateDialog();
            // The three buttons are wired on each showing: rate opens the store, "no thanks" goes
            // through FinishAction, and "later" goes through FinishActivityAction.
            rateDialog.setOnClickRateUs(new OpenStoreAction(fragment));
            rateDialog.setOnClickNoThank(new FinishAction(fragment));
            rateDialog.setOnClickLater(new FinishActivityAction(fragment));
            // The dialog is added at match-parent into the same container, so a further Back finds
            // it attached in the overlay loop and removes it instead of finishing.
            AppExtensionsKt.addViewMatchParent(container, rateDialog);
            return;
        }
        // Otherwise an exit confirmation is inflated from dialog_simple with no parent, because
        // the AlertDialog provides the window.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_simple, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(R.string.app_name);
        ((TextView) dialogView.findViewById(R.id.tvContent)).setText(R.string.exit_confirm);
        // OK dismisses the dialog and finishes through the fragment, while Cancel only dismisses
        // it; both buttons are bound with setOnClickNoDoubleClick.
        AppExtensionsKt.setOnClickNoDoubleClick(dialogView.findViewById(R.id.tvOk), new DismissAndFinishAction(fragment, dialog));
        AppExtensionsKt.setOnClickNoDoubleClick(dialogView.findViewById(R.id.tvCancel), new DismissDialogAction(dialog));
        dialog.show();
    }
}
