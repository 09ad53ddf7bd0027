/*
 * Room row for one reminder schedule: a time of day, an active flag and the weekdays it applies
 * to, stored in table schedule with TimeOfDay and CatalogWeek turned into JSON text by their
 * converters.
 */
package app.database.schedule;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.database.converter.TimeConverter;
import app.database.converter.WeekdaysConverter;
import app.model.catalog.CatalogWeek;
import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "schedule")
public final class ScheduleEntity {
    /**
     * autoGenerate, together with the id 0 from the short constructor, lets Room assign the key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "time")
    public TimeOfDay time;
    @ColumnInfo(name = "active")
    public boolean active;
    /**
     * The column is named days although the field is weekdays, so queries must use days.
     */
    @ColumnInfo(name = "days")
    public CatalogWeek weekdays;

    public ScheduleEntity(int id, @TypeConverters({TimeConverter.class}) TimeOfDay time, boolean active, @TypeConverters({WeekdaysConverter.class}) CatalogWeek weekdays) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        this.id = id;
        this.time = time;
        this.active = active;
        this.weekdays = weekdays;
    }

    @Ignore
    public ScheduleEntity(TimeOfDay time, boolean active, CatalogWeek weekdays) {
        this(0, time, active, weekdays);
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
    }
}
