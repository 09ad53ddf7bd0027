package app.ui.choosedrink;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import l.m_2;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;

/**
 * Cancel button of the delete dialog. It only dismisses the dialog and deletes nothing.
 */
public final class DismissDialogClick extends k_2 implements l_2 {

    public final AlertDialog $dialog;

    public Object invoke(Object view) {
        this.invoke((View)view);
        return m_2.a;
    }

    public void invoke(View it) {
        j_2.f(it, "it");
        this.$dialog.dismiss();
    }

    public DismissDialogClick(AlertDialog dialog) {
        super(1);
        this.$dialog = dialog;
    }

}
