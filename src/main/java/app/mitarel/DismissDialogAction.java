/*
 * Closes the given dialog when a view is clicked.
 */
package app.mitarel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public final AlertDialog dialog;

    public DismissDialogAction(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object button) {
        // The click argument is null-checked before dismissal, so a null view throws and leaves
        // the dialog showing.
        Intrinsics.checkParameterIsNotNull((View) button, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
