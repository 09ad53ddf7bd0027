package app.drink.view;

import android.view.View;

import app.model.catalog.DrinkTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One listener class serves both dialog buttons. Index 0 runs onCancel and index 1 runs
 * onUpdateDrinkTarget. The dialog is stored as Object and cast on each click.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int buttonIndex = this.index;
        if (buttonIndex != 0) {
            if (buttonIndex == 1) {
                // Passes the dialog's working copy itself, not a duplicate. A missing callback
                // makes the click do nothing.
                Function1<DrinkTarget, Unit> onUpdateDrinkTarget = ((AdjustWaterDialog) this.dialog).getOnUpdateDrinkTarget();
                if (onUpdateDrinkTarget != null) {
                    AdjustWaterDialog adjustWaterDialog = (AdjustWaterDialog) this.dialog;
                    onUpdateDrinkTarget.invoke(adjustWaterDialog.drinkTarget);
                    return;
                }
                return;
            }
            throw null;
        }
        Function0<Unit> onCancel = ((AdjustWaterDialog) this.dialog).getOnCancel();
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    public ButtonClickListener(int buttonIndex, Object owner) {
        this.index = buttonIndex;
        this.dialog = owner;
    }
}
