package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.prefs.CollagePrefs;

/**
 * Dismisses the tutorial dialog, then saves key_show_tutorial as true in CollagePrefs.
 */
public final class TutorialDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public TutorialDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        CollagePrefs.Companion.getInstance().write("key_show_tutorial", Boolean.TRUE);
    }
}
