/*
 * Room converter between CatalogWeek and Gson JSON text that sorts the days list on every read.
 */
package app.database.converter;

import androidx.room.TypeConverter;

import app.model.catalog.CatalogWeek;
import app.ui.GsonHolder;

import java.io.Serializable;

import kotlin.collections.CollectionsKt;

public final class WeekdaysConverter implements Serializable {
    @TypeConverter
    public final CatalogWeek toWeekdays(String json) {
        CatalogWeek week;
        try {
            week = GsonHolder.GSON.fromJson(json, CatalogWeek.class);
            // Sorts days in natural order; if parsing yields null, this line throws and the catch
            // below substitutes a new CatalogWeek.
            CollectionsKt.sort(week.days);
        } catch (Exception exception) {
            week = new CatalogWeek();
        }

        return week;
    }

    @TypeConverter
    public final String fromWeekdays(CatalogWeek weekdays) {
        return GsonHolder.GSON.toJson(weekdays);
    }
}
