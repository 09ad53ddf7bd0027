package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click listener that dismisses its dialog, then asks the fragment's interstitial ad manager to
 * show an ad.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HomeFragment fragment;

    public DialogConfirmClickListener(HomeFragment homeFragment, AlertDialog alertDialog) {
        this.fragment = homeFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        // A null argument is passed, so no completion handler is supplied.
        this.fragment.interstitialAdManager.showAd(null);
    }
}
