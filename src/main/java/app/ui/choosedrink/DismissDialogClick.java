/*
 * Dismisses the given AlertDialog on click and does nothing else; DeleteClick uses it for the
 * cancel button of the delete confirmation.
 */
package app.ui.choosedrink;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogClick extends Lambda implements Function1 {

    public final AlertDialog dialog;

    public Object invoke(Object view) {
        this.invoke((View)view);
        return Unit.INSTANCE;
    }

    public void invoke(View clicked) {
        Intrinsics.checkParameterIsNotNull(clicked, "it");
        this.dialog.dismiss();
    }

    public DismissDialogClick(AlertDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

}
