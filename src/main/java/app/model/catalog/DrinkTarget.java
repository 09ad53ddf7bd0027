/*
 * Collects the inputs for a daily water target: date, manual adjustment in both units, weight in
 * kilograms and pounds, weather, sports amount, pregnancy and sex, plus a stored water unit.
 * getTotal adds five parts (weight, adjustment, sports, weather and pregnancy), each computed in
 * the unit passed to it rather than the waterUnit field. getWeight also reads the weight unit from
 * the AppSettings singleton, so the same object can give a different total after that setting
 * changes. Neither sex nor the waterUnit field enters the total.
 */
package app.model.catalog;

import app.database.converter.Pregnancy;
import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;
import app.database.converter.Weather;
import app.settings.AppSettings;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DrinkTarget {
    public double adjustmentFlOz;
    public double adjustmentMl;
    public String date;
    public double weightKg;
    public double weightLbs;
    public int sports;
    public Sex sex;
    public Weather weather;
    public Pregnancy womenAddition;
    public WaterUnit waterUnit;

    /**
     * adjustmentInMl is stored as the millilitre adjustment and adjustmentInFlOz as the fluid-ounce one.
     */
    public DrinkTarget(String date, double adjustmentInMl, double adjustmentInFlOz, double weightInKg, double weightInLbs, Weather weather, int sports, Pregnancy pregnancy, Sex sex, WaterUnit waterUnit) {
        // The pregnancy argument is stored as womenAddition, and its null check reports that name;
        // all five object arguments must be non-null.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(weather, "weather");
        Intrinsics.checkNotNullParameter(pregnancy, "womenAddition");
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        this.date = date;
        this.adjustmentMl = adjustmentInMl;
        this.adjustmentFlOz = adjustmentInFlOz;
        this.weightKg = weightInKg;
        this.weightLbs = weightInLbs;
        this.weather = weather;
        this.sports = sports;
        this.womenAddition = pregnancy;
        this.sex = sex;
        this.waterUnit = waterUnit;
    }

    // 335 ml for every 30 units of sports
    public final double sportsAmount(WaterUnit waterUnit) {
        double amount;
        // sports is an int divided by 30.0, so nothing truncates: 60 gives 2 × 335 = 670 ml and 45
        // gives 502.5 ml. For other units that millilitre figure goes through mlToFlOz.
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        if (waterUnit == WaterUnit.ML) {
            amount = this.sports / 30.0 * 335;
        } else {
            amount = AppExtensionsKt.mlToFlOz(this.sports / 30.0 * 335);
        }
        return amount;
    }

    public final double getWeatherCapacity(WaterUnit waterUnit) {
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        // Units other than ML get the weather's fluid-ounce value; both amounts come from the
        // Weather constant itself.
        if (waterUnit == WaterUnit.ML) {

            return this.weather.getCapacityMl();
        }
        return this.weather.getCapacityFlOz();
    }

    public final double getWomenCapacity(WaterUnit waterUnit) {
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        // Same unit choice as for weather, read from the Pregnancy constant.
        if (waterUnit == WaterUnit.ML) {
            return this.womenAddition.getCapacityMl();
        }
        return this.womenAddition.getCapacityFlOz();
    }
    public final double getAdjustment(WaterUnit waterUnit) {
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        // Returns a stored value with no conversion, so whoever sets the two adjustments must keep
        // them in step.
        return waterUnit == WaterUnit.ML ? this.adjustmentMl : this.adjustmentFlOz;
    }
    // Weight-based share of the target, using the weight unit from the app settings
    public final double getWeight(WaterUnit waterUnit) {
        double factor;
        double value;
        // Traced cases: ML with KG gives weightKg × 30, so 70 kg → 2100. ML with pounds gives
        // weightLbs × 0.4536 × 30, so 150 lbs → about 2041.2. Other units with KG give weightKg ×
        // 2.2 × 0.4536, so 70 kg → about 69.85. Other units with pounds give weightLbs × 0.4536,
        // so 150 lbs → about 68.04.
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        // Read on every call, so the result tracks the current setting rather than a value
        // captured at construction.
        WeightUnit weightUnit = AppSettings.INSTANCE.getWeightUnit();
        if (waterUnit == WaterUnit.ML) {
            if (weightUnit == WeightUnit.KG) {
                value = this.weightKg;
                factor = 30;
            } else {
                // Dividing by 1000 here and multiplying by factor 1000 at the return cancel out,
                // leaving pounds × 0.4536 × 30.
                double millilitres = this.weightLbs * 0.4536F * 30.0F;
                factor = 1000;
                value = millilitres / factor;
            }
        } else {
            // The F constants are float literals widened to double, so 2.2F and 0.4536F carry
            // float rounding into the result.
            value = weightUnit == WeightUnit.KG ? this.weightKg * 2.2F : this.weightLbs;
            factor = 0.4536F;
        }
        return value * factor;
    }

    public final double getTotal(WaterUnit waterUnit) {
        // Example in ML with a KG setting: 70 kg, adjustment 100 and sports 30 give 2100 + 100 +
        // 335 = 2535, plus whatever the weather and pregnancy constants report.
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        return getWeight(waterUnit) + getAdjustment(waterUnit) + sportsAmount(waterUnit) + getWeatherCapacity(waterUnit) + getWomenCapacity(waterUnit);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DrinkTargetUI(date=");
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
        sb.append(", waterUnit=");
        sb.append(this.waterUnit);
        sb.append(")");
        return sb.toString();
    }

    public DrinkTarget() {
        // Defaults: empty date; zero adjustments, weights and sports; Weather.NONE,
        // Pregnancy.NONE, Sex.MALE and WaterUnit.ML.
        this("", 0.0d, 0.0d, 0.0d, 0.0d, Weather.NONE, 0, Pregnancy.NONE, Sex.MALE, WaterUnit.ML);
    }

    public final void setWeather(Weather weather) {
        // Both setters reject null, keeping weather and womenAddition non-null for the capacity
        // getters.
        Intrinsics.checkNotNullParameter(weather, "<set-?>");
        this.weather = weather;
    }

    public final void setWomenAddition(Pregnancy pregnancy) {
        Intrinsics.checkNotNullParameter(pregnancy, "<set-?>");
        this.womenAddition = pregnancy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DrinkTarget) {
                DrinkTarget drinkTarget = (DrinkTarget) obj;
                // All ten fields take part, including sex and waterUnit, which getTotal ignores;
                // doubles use Double.compare.
                if (Intrinsics.areEqual(this.date, drinkTarget.date) && Double.compare(this.adjustmentMl, drinkTarget.adjustmentMl) == 0 && Double.compare(this.adjustmentFlOz, drinkTarget.adjustmentFlOz) == 0 && Double.compare(this.weightKg, drinkTarget.weightKg) == 0 && Double.compare(this.weightLbs, drinkTarget.weightLbs) == 0 && Intrinsics.areEqual(this.weather, drinkTarget.weather) && this.sports == drinkTarget.sports && Intrinsics.areEqual(this.womenAddition, drinkTarget.womenAddition) && Intrinsics.areEqual(this.sex, drinkTarget.sex) && Intrinsics.areEqual(this.waterUnit, drinkTarget.waterUnit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String dateValue = this.date;
        int unitHash = 0;
        // Uses the same fields and order as equals, folded with multiplier 31; null references
        // count as 0.
        int hashCode = (((((
                (dateValue != null ? dateValue.hashCode() : 0) * 31
                + Double.hashCode(this.adjustmentMl)) * 31
                + Double.hashCode(this.adjustmentFlOz)) * 31
                + Double.hashCode(this.weightKg)) * 31
                + Double.hashCode(this.weightLbs)) * 31);

        Weather weather = this.weather;
        int withSports = (((hashCode + (weather != null ? weather.hashCode() : 0)) * 31) + this.sports) * 31;
        Pregnancy pregnancy = this.womenAddition;
        int withPregnancy = (withSports + (pregnancy != null ? pregnancy.hashCode() : 0)) * 31;
        Sex sex = this.sex;
        int withSex = (withPregnancy + (sex != null ? sex.hashCode() : 0)) * 31;
        WaterUnit waterUnit = this.waterUnit;
        if (waterUnit != null) {
            unitHash = waterUnit.hashCode();
        }
        return withSex + unitHash;
    }
}
