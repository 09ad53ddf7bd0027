package app.database.converter;

import androidx.room.TypeConverter;

import app.model.catalog.CatalogWeek;
import app.ui.GsonHolder;

import java.io.Serializable;

import kotlin.collections.CollectionsKt;

public final class WeekdaysConverter implements Serializable {
    @TypeConverter
    public final CatalogWeek toWeekdays(String json) {
        CatalogWeek weekdayNo;
        try {
            weekdayNo = GsonHolder.GSON.fromJson(json, CatalogWeek.class);
            // If parsing yields null, reading days throws NullPointerException, and the catch
            // turns that into a fresh CatalogWeek.
            CollectionsKt.sort(weekdayNo.days);
        } catch (Exception exception) {
            exception.getMessage();
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            weekdayNo = new CatalogWeek();
        }

        return weekdayNo;
    }

    @TypeConverter
    public final String fromWeekdays(CatalogWeek weekdays) {
        return GsonHolder.GSON.toJson(weekdays);
    }
}
