package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that only dismisses its dialog and returns Unit. The clicked view is checked for
 * null and then ignored.
 */
public final class DismissDialogAction extends Lambda implements Function1 {
    public final AlertDialog dialog;

    public DismissDialogAction(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
