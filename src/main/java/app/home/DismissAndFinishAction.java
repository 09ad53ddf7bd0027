package app.home;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for a dialog button that dismisses the dialog, then finishes the fragment's
 * activity.
 */
public final class DismissAndFinishAction extends Lambda implements Function1 {
    public final AlertDialog dialog;
    public final HomeFragment fragment;

    public DismissAndFinishAction(HomeFragment homeFragment, AlertDialog alertDialog) {
        super(1);
        this.fragment = homeFragment;
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object it) {
        // The clicked view is only checked for null; it is not otherwise used.
        Intrinsics.checkNotNullParameter((View) it, "it");
        this.dialog.dismiss();

        Activity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached; in that case only the dismiss
        // happens.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
