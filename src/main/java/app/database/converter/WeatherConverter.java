/*
 * Room converter that stores a Weather as its ordinal.
 */
package app.database.converter;

import androidx.room.TypeConverter;

import java.io.Serializable;

public final class WeatherConverter implements Serializable {
    @TypeConverter
    public final Weather toWeather(Integer num) {
        // 1 maps to COLD, 2 to HOT and 3 to WARM; null or any other number maps to NONE, matching
        // the ordinals.
        return num != null && num == 1 ? Weather.COLD : (num == null || num != 3) ? (num == null || num != 2) ? Weather.NONE : Weather.HOT : Weather.WARM;
    }

    @TypeConverter
    public final Integer fromWeather(Weather weather) {
        return weather != null ? weather.ordinal() : null;
    }
}
