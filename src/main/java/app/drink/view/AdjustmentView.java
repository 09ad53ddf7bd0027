/*
 * Edits the daily target's adjustment. setValues stores the target minus the current adjustment,
 * together with the unit. parse accepts any number that keeps that sum above zero, and errorText
 * shows the lower limit.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvetor.drinkwater.R;

import app.database.converter.WaterUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Adjustment editor of AdjustWaterDialog: a signed amount added to the other parts of the target,
 * in the water unit given to setValues. OK takes an amount that keeps the target above zero.
 */
public final class AdjustmentView extends NumberEditView {
    // The target without the adjustment, in unit.
    public double otherParts;
    public WaterUnit unit = WaterUnit.ML;

    public AdjustmentView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, R.layout.view_update_adjustment, R.id.edtAdjustment);
    }

    @Override
    protected Number parse(String text) {
        Double adjustment = StringsKt.toDoubleOrNull(text);
        // With otherParts at 2000, an entry of -500 gives 1500 and passes. An entry of -2000 gives
        // 0 and fails, and so does text that is not a number.
        if (adjustment == null || otherParts + adjustment <= 0.0d) {
            return null;
        }
        return adjustment;
    }

    @Override
    protected String errorText() {
        // For otherParts 2000 in ML, this reads "> -2000" followed by the unit label.
        return "> " + AppExtensionsKt.formatWaterWithUnit(-otherParts, unit);
    }

    /**
     * total and adjustment are the target and its current adjustment in unit; the field is
     * prefilled with the adjustment.
     */
    public final void setValues(double total, double adjustment, WaterUnit unit) {
        // otherParts and unit are set before setText because setting the text runs the watcher,
        // and the watcher calls parse and errorText with these values.
        this.otherParts = total - adjustment;
        this.unit = unit;
        ((TextView) findCachedViewById(R.id.tvUnit)).setText(unit.getUnit());
        editText.setText(AppExtensionsKt.formatWater(adjustment, unit));
    }

    public final void setOnChangeAdjustment(Function1<? super Number, Unit> onChangeAdjustment) {
        this.onChange = onChangeAdjustment;
    }
}
