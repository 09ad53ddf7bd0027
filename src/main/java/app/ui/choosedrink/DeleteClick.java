/*
 * Handles taps on the delete icon by showing a confirmation dialog built from the
 * dialog_confirm_delete layout. The dialog is not cancelable, so back presses and outside touches
 * do not close it; only the cancel button, wired to DismissDialogClick, or the confirm button,
 * wired to ConfirmDeleteClick, dismisses it. This object is passed to ConfirmDeleteClick so that
 * class can reach the fragment through host.
 */
package app.ui.choosedrink;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteClick extends Lambda implements Function1 {

    /**
     * Read by ConfirmDeleteClick to get the view model, the adapter items and the delete icon.
     */
    final ChooseDrinkFragment host;

    public Object invoke(Object clicked) {
        this.invoke((View)clicked);
        return Unit.INSTANCE;
    }

    public void invoke(View deleteIcon) {
        Intrinsics.checkParameterIsNotNull(deleteIcon, "it");
        View view = LayoutInflater
            .from(host.getContext()).inflate(R.layout.dialog_confirm_delete,
                                              null);
        // Uses requireContext, so a tap after the fragment is detached throws
        // IllegalStateException.
        AlertDialog dialog = (new AlertDialog.Builder(host
                                            .requireContext())).setView(view).setCancelable(
            false).create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(requ\u2026                .create()");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        TextView tvCancel = (TextView)view
            .findViewById(R.id.tvCancel);
        Intrinsics.checkExpressionValueIsNotNull(tvCancel, "view.tvCancel");
        AppExtensionsKt.setOnClickNoDoubleClick(tvCancel, new DismissDialogClick(dialog));
        TextView tvConfirm = (TextView)view.findViewById(R.id.tvConfirm);
        Intrinsics.checkExpressionValueIsNotNull(tvConfirm, "view.tvConfirm");
        AppExtensionsKt.setOnClickNoDoubleClick(tvConfirm, new ConfirmDeleteClick(this, dialog));
        dialog.show();
    }

    DeleteClick(ChooseDrinkFragment fragment) {
        super(1);
        this.host = fragment;
    }

}
