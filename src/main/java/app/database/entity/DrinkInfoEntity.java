/*
 * Room row for one logged drink in table drink_info, holding the volume in both millilitres and fl
 * oz along with the date, time, cup image, hydration, description and timestamp. Room builds rows
 * through the full constructor; app code can use the shorter one, which leaves the key to be
 * generated.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.database.converter.TimeConverter;
import app.database.converter.WaterUnit;
import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "drink_info")
public final class DrinkInfoEntity {
    /**
     * With autoGenerate, an id of 0 tells Room to assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "date")
    public String date;
    @ColumnInfo(name = "time")
    public TimeOfDay time;
    @ColumnInfo(name = "image_cup")
    public String imageCup;
    /**
     * Both unit columns are stored, so reading a volume needs no conversion; getCapacity picks
     * one.
     */
    @ColumnInfo(name = "capacity_ml")
    public double capacityMl;
    @ColumnInfo(name = "capacity_floz")
    public double capacityFlOz;
    @ColumnInfo(name = "hydration")
    public double hydration;
    @ColumnInfo(name = "description")
    public String description;
    @ColumnInfo(name = "timestamp")
    public long timestamp;

    /**
     * Returns capacityMl for ML and capacityFlOz for any other unit.
     */
    public final double getCapacity(WaterUnit waterUnit) {
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        return waterUnit == WaterUnit.ML ? this.capacityMl : this.capacityFlOz;
    }

    /**
     * The TimeConverter annotation scopes the JSON conversion to the time parameter, which fills
     * the time column.
     */
    public DrinkInfoEntity(int id, String date, @TypeConverters({TimeConverter.class}) TimeOfDay time, String imageCup, double capacityMl, double capacityFlOz, double hydration, String description, long timestamp) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(imageCup, "imageCup");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.date = date;
        this.time = time;
        this.imageCup = imageCup;
        this.capacityMl = capacityMl;
        this.capacityFlOz = capacityFlOz;
        this.hydration = hydration;
        this.description = description;
        this.timestamp = timestamp;
    }

    @Ignore
    public DrinkInfoEntity(String date, TimeOfDay time, String imageCup, double capacityMl, double capacityFlOz, String description, double hydration, long timestamp) {
        this(0, date, time, imageCup, capacityMl, capacityFlOz, hydration, description, timestamp);
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(imageCup, "imageCup");
        Intrinsics.checkNotNullParameter(description, "description");
    }
}
