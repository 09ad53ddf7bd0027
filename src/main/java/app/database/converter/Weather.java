/*
 * Gives the extra daily water amount for each weather state, kept in millilitres and as a second
 * figure derived by mlToFlOz; NONE adds nothing.
 */
package app.database.converter;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public enum Weather {
    /**
     * Declaration order fixes the ordinals that WeatherConverter stores: NONE 0, COLD 1, HOT 2,
     * WARM 3, so reordering changes the meaning of saved rows.
     */
    NONE(0.0d, 0.0d),
    COLD(130.0d, AppExtensionsKt.mlToFlOz(130.0d)),
    HOT(500.0d, AppExtensionsKt.mlToFlOz(500.0d)),
    WARM(250.0d, AppExtensionsKt.mlToFlOz(250.0d)),;

    private final double capacityMl;
    private final double capacityFlOz;
    /**
     * ML picks the millilitre figure; any other unit picks the fl oz one.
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

    Weather(double capacityMl, double capacityFlOz) {
        this.capacityMl = capacityMl;
        this.capacityFlOz = capacityFlOz;
    }
}
