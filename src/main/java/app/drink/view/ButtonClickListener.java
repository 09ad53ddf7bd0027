/*
 * Routes both dialog buttons through one class, reading the dialog's callbacks at click time, so
 * listeners set after construction still take effect.
 */
package app.drink.view;

import android.view.View;

import app.model.catalog.DrinkTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One listener class serves both dialog buttons. Index 0 runs onCancel and index 1 runs
 * onUpdateDrinkTarget.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final AdjustWaterDialog dialog;

    @Override
    public final void onClick(View view) {
        int buttonIndex = this.index;
        if (buttonIndex != 0) {
            if (buttonIndex == 1) {
                Function1<DrinkTarget, Unit> onUpdateDrinkTarget = this.dialog.getOnUpdateDrinkTarget();
                // With no update listener set, the tap does nothing.
                if (onUpdateDrinkTarget != null) {
                    onUpdateDrinkTarget.invoke(this.dialog.drinkTarget);
                    return;
                }
                return;
            }
            throw null;
        }
        Function0<Unit> onCancel = this.dialog.getOnCancel();
        // With no cancel listener set, the tap does nothing.
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public ButtonClickListener(int buttonIndex, AdjustWaterDialog owner) {
        this.index = buttonIndex;
        this.dialog = owner;
    }
}
