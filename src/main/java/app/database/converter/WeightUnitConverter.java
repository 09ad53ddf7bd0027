/*
 * Room converters between WeightUnit and its stored integer.
 */
package app.database.converter;

import androidx.room.TypeConverter;

import java.io.Serializable;

public final class WeightUnitConverter implements Serializable {
    @TypeConverter
    public final WeightUnit toWeightUnit(Integer num) {
        // Writing stores the ordinal. Reading maps only 1 to LBS, and every other value, null
        // included, to KG.
        return num != null && num == 1 ? WeightUnit.LBS : WeightUnit.KG;
    }

    @TypeConverter
    public final Integer fromWeightUnit(WeightUnit unit) {
        return unit != null ? unit.ordinal() : null;
    }
}
