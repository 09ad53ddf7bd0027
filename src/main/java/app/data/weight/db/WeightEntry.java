/*
 * Declares the Room table weight. Its constructor takes a date string, a time of day, a numeric
 * value and a weight unit. It attaches TimeConverter to the time and WeightUnitConverter to the
 * unit, and throws on a null date, time or unit.
 */
package app.data.weight.db;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import app.database.converter.WeightUnitConverter;
import app.database.converter.TimeConverter;
import app.database.converter.WeightUnit;
import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "weight")
public final class WeightEntry {
    public WeightEntry(String date,
                       @TypeConverters({TimeConverter.class})
                       TimeOfDay time,
                       double value,
                       @TypeConverters({WeightUnitConverter.class})
                       WeightUnit unit) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(unit, "unit");
    }
}
