/*
 * Room row holding the inputs for one day's water target in table drink_target, keyed by its date
 * string: the manual adjustment and body weight in two units each, weather, sports, pregnancy
 * state and sex. The three enums are stored as ordinals through converters scoped to the
 * constructor parameters. equals, hashCode and toString compare, hash and print all nine fields.
 */
package app.database.target;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.database.converter.Pregnancy;
import app.database.converter.PregnancyConverter;
import app.database.converter.Sex;
import app.database.converter.SexConverter;
import app.database.converter.Weather;
import app.database.converter.WeatherConverter;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "drink_target")
public final class DrinkTargetEntity {
    /**
     * Room requires a non-null String primary key, and the key makes each date value hold at most
     * one row.
     */
    @PrimaryKey
    @NonNull
    public String date;
    @ColumnInfo(name = "adjustment_ml")
    public double adjustmentMl;
    @ColumnInfo(name = "adjustment_floz")
    public double adjustmentFlOz;
    @ColumnInfo(name = "weight_kg")
    public double weightKg;
    @ColumnInfo(name = "weight_lbs")
    public double weightLbs;
    @ColumnInfo(name = "weather")
    public Weather weather;
    /**
     * sports is stored as a plain integer with no converter.
     */
    @ColumnInfo(name = "sports")
    public int sports;
    /**
     * Column pregnant holds the Pregnancy value as ordinal 0 to 2 for NONE, PREGNANT or
     * BREASTFEEDING.
     */
    @ColumnInfo(name = "pregnant")
    public Pregnancy womenAddition;
    @ColumnInfo(name = "sex")
    public Sex sex;

    public DrinkTargetEntity(String date, double adjustmentMl, double adjustmentFlOz, double weightKg, double weightLbs, @TypeConverters({WeatherConverter.class}) Weather weather, int sports, @TypeConverters({PregnancyConverter.class}) Pregnancy womenAddition, @TypeConverters({SexConverter.class}) Sex sex) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(weather, "weather");
        Intrinsics.checkNotNullParameter(womenAddition, "womenAddition");
        Intrinsics.checkNotNullParameter(sex, "sex");
        this.date = date;
        this.adjustmentMl = adjustmentMl;
        this.adjustmentFlOz = adjustmentFlOz;
        this.weightKg = weightKg;
        this.weightLbs = weightLbs;
        this.weather = weather;
        this.sports = sports;
        this.womenAddition = womenAddition;
        this.sex = sex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrinkTargetEntity)) {
            return false;
        }
        DrinkTargetEntity that = (DrinkTargetEntity) other;
        // Doubles are compared with Double.compare, so two NaN values count as equal while 0.0 and
        // -0.0 do not; the enum fields compare through areEqual, which for enums means identity.
        if (!Intrinsics.areEqual(this.date, that.date) || Double.compare(this.adjustmentMl, that.adjustmentMl) != 0 || Double.compare(this.adjustmentFlOz, that.adjustmentFlOz) != 0 || Double.compare(this.weightKg, that.weightKg) != 0 || Double.compare(this.weightLbs, that.weightLbs) != 0 || !Intrinsics.areEqual(this.weather, that.weather) || this.sports != that.sports || !Intrinsics.areEqual(this.womenAddition, that.womenAddition) || !Intrinsics.areEqual(this.sex, that.sex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String dateValue = this.date;
        int sexHash = 0;
        // Folds each field in declaration order with multiplier 31, and a null field adds 0; for
        // example, with every double 0.0, every object field null and sports 2, this is 0,
        // withSports is 62, withPregnancy is 1922 and the result is 1922.
        int hashCode = (((((((((dateValue != null ? dateValue.hashCode() : 0) * 31) + Double.hashCode(this.adjustmentMl)) * 31) + Double.hashCode(this.adjustmentFlOz)) * 31) + Double.hashCode(this.weightKg)) * 31) + Double.hashCode(this.weightLbs)) * 31;
        Weather weatherValue = this.weather;
        int withSports = (((hashCode + (weatherValue != null ? weatherValue.hashCode() : 0)) * 31) + this.sports) * 31;
        Pregnancy pregnancy = this.womenAddition;
        int withPregnancy = (withSports + (pregnancy != null ? pregnancy.hashCode() : 0)) * 31;
        Sex sex = this.sex;
        // Enum hashCode is identity-based, so the result is not stable across process runs.
        if (sex != null) {
            sexHash = sex.hashCode();
        }
        return withPregnancy + sexHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is DrinkTargetDB, not the class name.
        sb.append("DrinkTargetDB(date=");
        sb.append(this.date);
        sb.append(", adjustmentMl=");
        sb.append(this.adjustmentMl);
        sb.append(", adjustmentFlOz=");
        sb.append(this.adjustmentFlOz);
        sb.append(", weightKg=");
        sb.append(this.weightKg);
        sb.append(", weightLbs=");
        sb.append(this.weightLbs);
        sb.append(", weather=");
        sb.append(this.weather);
        sb.append(", sports=");
        sb.append(this.sports);
        sb.append(", womenAddition=");
        sb.append(this.womenAddition);
        sb.append(", sex=");
        sb.append(this.sex);
        sb.append(")");
        return sb.toString();
    }
}
