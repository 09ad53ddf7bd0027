package app.ui.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import l.m_2;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;

public final class NegativeClickListener extends k_2 implements l_2 {
    public final l.s.a.a onNegative;

    public final l.s.a.a onPositive;

    public final AlertDialog dialog;

    @Override public Object invoke(Object obj) {
        // A non-View argument throws ClassCastException.
        invoke((View) obj);
        return m_2.a;
    }

    /**
     * onNegative runs before dismiss, so if it throws, the dialog stays open.
     */
    public final void invoke(View view) {
        j_2.f(view, "it");
        onNegative.invoke();
        dialog.dismiss();
    }

    public NegativeClickListener(l.s.a.a onPositive, AlertDialog alertDialog, l.s.a.a onNegative,
        String title, String message, String positiveText, String negativeText) {
        super(1);
        this.onPositive = onPositive;
        this.dialog = alertDialog;
        this.onNegative = onNegative;
    }
}
