package app.ui.choosedrink;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import com.dorvetor.drinkwater.R;

import l.m_2;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;

/**
 * Delete icon handler. It opens a confirmation dialog, and nothing is deleted until the user
 * confirms.
 */
final class DeleteClick extends k_2 implements l_2 {

    final ChooseDrinkFragment this_;

    public Object invoke(Object clicked) {
        this.invoke((View)clicked);
        return m_2.a;
    }

    public void invoke(View it) {
        j_2.f(it, "it");
        // Inflated with no parent, so the dialog's view gets no layout params from a parent.
        View view = LayoutInflater
            .from(this_.getContext()).inflate(R.layout.dialog_confirm_delete,
                                              null);
        AlertDialog dialog = (new AlertDialog.Builder(this_
                                            .requireContext())).setView(view).setCancelable(
            false).create();
        j_2.b(dialog, "AlertDialog.Builder(requ\u2026                .create()");
        j_2.b(view, "view");
        TextView tvCancel = (TextView)view
            .findViewById(R.id.tvCancel);
        j_2.b(tvCancel, "view.tvCancel");
        AppExtensionsKt.setOnClickNoDoubleClick(tvCancel, new DismissDialogClick(dialog));
        TextView tvConfirm = (TextView)view.findViewById(R.id.tvConfirm);
        j_2.b(tvConfirm, "view.tvConfirm");
        // Both buttons go through setOnClickNoDoubleClick so a repeated tap triggers only one
        // action.
        AppExtensionsKt.setOnClickNoDoubleClick(tvConfirm, new ConfirmDeleteClick(this, dialog));
        dialog.show();
    }

    DeleteClick(ChooseDrinkFragment fragment) {
        super(1);
        this.this_ = fragment;
    }

}
