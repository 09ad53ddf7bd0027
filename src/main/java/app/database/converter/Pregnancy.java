/*
 * Lists the extra daily water amount for each pregnancy state, keeping the millilitre figure plus
 * a second figure computed from it by mlToFlOz; NONE adds zero in both units.
 */
package app.database.converter;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public enum Pregnancy {
    NONE(0.0d, 0.0d),
    PREGNANT(700.0d, AppExtensionsKt.mlToFlOz(700.0d)),
    BREASTFEEDING(750.0d, AppExtensionsKt.mlToFlOz(750.0d)),
    ;

    private final double capacityMl;
    private final double capacityFlOz;
    /**
     * Returns the millilitre figure only for ML; any other unit gets the fl oz figure.
     */
    public final double getCapacity(WaterUnit waterUnit) {
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        return waterUnit == WaterUnit.ML ? this.capacityMl : this.capacityFlOz;
    }

    public final double getCapacityFlOz() {
        return this.capacityFlOz;
    }

    public final double getCapacityMl() {
        return this.capacityMl;
    }

    Pregnancy(double capacityMl, double capacityFlOz) {
        this.capacityMl = capacityMl;
        this.capacityFlOz = capacityFlOz;
    }
}
