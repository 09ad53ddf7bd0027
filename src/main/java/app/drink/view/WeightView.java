/*
 * Accepts a decimal weight within the inclusive bounds of the weight unit stored in AppSettings.
 * The unit is read on each call, so the bounds follow a changed setting.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvetor.drinkwater.R;

import app.database.converter.WeightUnit;
import app.settings.AppSettings;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Weight editor of AdjustWaterDialog. The dialog fills edtWeight and tvWeightUnit; OK takes a
 * weight within the bounds of the current weight unit, in that unit.
 */
public final class WeightView extends NumberEditView {

    public WeightView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, R.layout.view_update_weight, R.id.edtWeight);
    }

    @Override
    protected Number parse(String text) {
        WeightUnit unit = AppSettings.INSTANCE.getWeightUnit();
        Double weight = StringsKt.toDoubleOrNull(text);
        // In KG the bounds are 20 to 200, so "72.5" passes and "15" fails; in any other unit the
        // bounds are 44 to 440.
        if (weight == null || weight < AppExtensionsKt.minWeight(unit) || weight > AppExtensionsKt.maxWeight(unit)) {
            return null;
        }
        return weight;
    }

    @Override
    protected String errorText() {
        WeightUnit unit = AppSettings.INSTANCE.getWeightUnit();
        // Builds the range shown under the field, such as "20 - 200" followed by the KG unit
        // label.
        return AppExtensionsKt.minWeight(unit) + " - " + AppExtensionsKt.maxWeight(unit) + " " + unit.getUnit();
    }

    public final void setOnChangeWeight(Function1<? super Number, Unit> onChangeWeight) {
        // The callback receives the parsed Double.
        this.onChange = onChangeWeight;
    }
}
