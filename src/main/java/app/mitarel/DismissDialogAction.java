package app.mitarel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import l.m_2;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;

/**
 * Click handler that only dismisses the dialog. The clicked view must be non-null but is otherwise
 * unused.
 */
public final class DismissDialogAction extends k_2 implements l_2 {
    public final AlertDialog dialog;

    public DismissDialogAction(AlertDialog alertDialog) {
        super(1);
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object obj) {
        j_2.f((View) obj, "it");
        this.dialog.dismiss();
        return m_2.a;
    }
}
