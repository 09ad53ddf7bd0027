/*
 * Room converter that stores a Pregnancy as its ordinal and reads it back, so the constant order
 * in Pregnancy must stay NONE, PREGNANT, BREASTFEEDING.
 */
package app.database.converter;

import androidx.room.TypeConverter;

import java.io.Serializable;

public final class PregnancyConverter implements Serializable {
    @TypeConverter
    public final Pregnancy toPregnancy(Integer num) {
        // 1 gives PREGNANT and 2 gives BREASTFEEDING; null or any other number falls back to NONE.
        return num != null && num == 1 ? Pregnancy.PREGNANT : (num == null || num != 2) ? Pregnancy.NONE : Pregnancy.BREASTFEEDING;
    }

    @TypeConverter
    public final Integer fromPregnancy(Pregnancy pregnancy) {
        return pregnancy != null ? pregnancy.ordinal() : null;
    }
}
