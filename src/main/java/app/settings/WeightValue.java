/*
 * A weight amount tagged with its unit, with getters that convert on demand. getKilograms treats
 * every non-KG unit as pounds, and getPounds treats every non-LBS unit as kilograms. Neither
 * getter changes the stored amount.
 */
package app.settings;

import app.database.converter.WeightUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WeightValue {
    public double amount;
    public WeightUnit unit;

    public WeightValue(double amount, WeightUnit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        this.amount = amount;
        this.unit = unit;
    }

    public final double getKilograms() {
        return this.unit == WeightUnit.KG ? this.amount : AppExtensionsKt.lbToKg(this.amount);
    }

    public final double getPounds() {
        return this.unit == WeightUnit.LBS ? this.amount : AppExtensionsKt.kgToPound(this.amount);
    }
}
