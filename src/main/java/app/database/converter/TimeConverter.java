/*
 * Room converter that stores a TimeOfDay as Gson JSON text and rebuilds it on read.
 */
package app.database.converter;

import androidx.room.TypeConverter;

import app.ui.GsonHolder;
import app.ui.TimeOfDay;

import java.io.Serializable;

public final class TimeConverter implements Serializable {
    @TypeConverter
    public final String serialize(TimeOfDay timeOfDay) {

        return GsonHolder.GSON.toJson(timeOfDay);
    }

    @TypeConverter
    public final TimeOfDay deserialize(String json) {
        TimeOfDay timeOfDay;
        // Any exception from parsing, such as malformed text or a type mismatch, is swallowed, so
        // reading a bad value does not throw from this method.
        try {
            timeOfDay = GsonHolder.GSON.fromJson(json, TimeOfDay.class);
        } catch (Exception exception) {
            // Fall back to 07:00 when the stored value cannot be parsed
            timeOfDay = new TimeOfDay(7, 0);
        }

        return timeOfDay;
    }
}
