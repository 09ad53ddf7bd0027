/*
 * Room converter that stores a Sex as its ordinal, MALE 0 and FEMALE 1.
 */
package app.database.converter;

import androidx.room.TypeConverter;

import java.io.Serializable;

public final class SexConverter implements Serializable {
    @TypeConverter
    public final Sex toSex(Integer num) {
        // Only 1 yields FEMALE; null, 0 and every other number yield MALE.
        return num != null && num == 0 ? Sex.MALE : (num == null || num != 1) ? Sex.MALE : Sex.FEMALE;
    }

    @TypeConverter
    public final Integer fromSex(Sex sex) {
        return sex != null ? sex.ordinal() : null;
    }
}
