package app.database.converter;

import androidx.room.TypeConverter;

import app.model.catalog.CatalogWeek;
import app.ui.GsonHolder;

import java.io.Serializable;

import l.o.n_2;

public final class WeekdaysConverter implements Serializable {
    @TypeConverter
    public final CatalogWeek toWeekdays(String json) {
        CatalogWeek weekdayNo;
        try {
            weekdayNo = GsonHolder.DaysCodec.fromJson(json, CatalogWeek.class);
            // If parsing yields null, reading days throws NullPointerException, and the catch
            // turns that into a fresh CatalogWeek.
            n_2.e(weekdayNo.days);
        } catch (Exception exception) {
            exception.getMessage();
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            weekdayNo = new CatalogWeek();
        }

        return weekdayNo;
    }
}
