/*
 * One-argument click handler that casts the clicked object to a View, runs the stored onPositive
 * action and then dismisses the held AlertDialog. The action runs first, so it executes while the
 * dialog is still showing.
 */
package app.ui.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositiveClickListener extends Lambda implements Function1 {
    public final kotlin.jvm.functions.Function0 onNegative;

    public final kotlin.jvm.functions.Function0 onPositive;

    public final AlertDialog dialog;

    @Override public Object invoke(Object clicked) {
        invoke((View) clicked);
        return Unit.INSTANCE;
    }

    /**
     * checkParameterIsNotNull rejects a null view before onPositive or dismiss can run.
     */
    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        onPositive.invoke();
        dialog.dismiss();
    }

    public PositiveClickListener(kotlin.jvm.functions.Function0 onNegative, AlertDialog alertDialog, kotlin.jvm.functions.Function0 onPositive,
        String title, String message, String negativeText, String positiveText) {
        // Arity 1 matches the single clicked-object argument that invoke takes.
        super(1);
        this.onPositive = onPositive;
        this.dialog = alertDialog;
        this.onNegative = onNegative;
    }
}
