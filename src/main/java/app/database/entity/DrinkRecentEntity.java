/*
 * Room row in table drink_recent with the same columns as a logged drink, but its id is a plain
 * primary key that Room does not generate, so the caller chooses the key.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.database.converter.TimeConverter;
import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "drink_recent")
public final class DrinkRecentEntity {
    /**
     * Without autoGenerate, the id passed in is stored as the key, and two rows with the same id
     * clash on the primary key.
     */
    @PrimaryKey
    public int id;
    @ColumnInfo(name = "date")
    public String date;
    @ColumnInfo(name = "time")
    public TimeOfDay time;
    @ColumnInfo(name = "image_cup")
    public String imageCup;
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
     * Constructor Room uses to read rows; TimeConverter is scoped to the time parameter, so
     * TimeOfDay round-trips as JSON text.
     */
    public DrinkRecentEntity(int id, String date, @TypeConverters({TimeConverter.class}) TimeOfDay time, String imageCup, double capacityMl, double capacityFlOz, double hydration, String description, long timestamp) {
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
    public DrinkRecentEntity(String date, TimeOfDay time, String imageCup, double capacityMl, double capacityFlOz, String description, double hydration, long timestamp) {
        this(0, date, time, imageCup, capacityMl, capacityFlOz, hydration, description, timestamp);
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(imageCup, "imageCup");
        Intrinsics.checkNotNullParameter(description, "description");
    }
}
