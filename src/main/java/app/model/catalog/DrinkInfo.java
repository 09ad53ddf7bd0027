/*
 * Holds one logged drink: id, date, time of day, cup image, size in millilitres and fluid ounces,
 * description, hydration and timestamp. As a list row it always reports NORMAL, and getCapacity
 * picks the size that matches a unit. Sorting uses only the time of day in minutes, so two drinks
 * at the same minute compare as 0 even when other fields differ. equals and hashCode cover all
 * nine fields.
 */
package app.model.catalog;

import app.database.converter.WaterUnit;
import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

public final class DrinkInfo extends ListItemBase implements ListItem, Comparable {
    public double capacityFlOz;
    public double capacityMl;

    public String date;
    public String description;
    public double hydration;
    public int id;
    public String imageCup;
    public long timestamp;
    public TimeOfDay time;

    /**
     * The timeStamp argument is stored in timestamp; a null date, time, imageCup or description
     * throws.
     */
    public DrinkInfo(int id, String date, TimeOfDay time, String imageCup, double capacityMl, double capacityFlOz, String description, double hydration, long timeStamp) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(imageCup, "imageCup");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.date = date;
        this.time = time;
        this.imageCup = imageCup;
        this.capacityMl = capacityMl;
        this.capacityFlOz = capacityFlOz;
        this.description = description;
        this.hydration = hydration;
        this.timestamp = timeStamp;
    }

    @Override
    public int compareTo(Object obj) {
        TimeOfDay timeToCompare;
        int result;
        // Comparable is raw, so the argument is cast: a non-DrinkInfo throws ClassCastException,
        // and null passes the cast but fails at the check below.
        DrinkInfo that = (DrinkInfo) obj;
        Intrinsics.checkNotNullParameter(that, "other");
        timeToCompare = this.time;
        int thisMinutes = timeToCompare.toMinutes();

        timeToCompare = that.time;
        result = 0;
        // Example: this time at 510 minutes against the other at 540 gives -1, 540 against 510
        // gives 1, and equal minutes give 0.
        if (thisMinutes > timeToCompare.toMinutes()) {
            result = 1;
        } else if (thisMinutes < timeToCompare.toMinutes()) {
            result = -1;
        }
        return result;
    }

    @Override
    public ListItemType getItemType() {
        return ListItemType.NORMAL;
    }

    public final double getCapacity(WaterUnit waterUnit) {
        Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
        // Any unit other than ML returns the fluid-ounce value.
        if (waterUnit == WaterUnit.ML) {
            return this.capacityMl;

        }
        return this.capacityFlOz;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DrinkInfoUI(id=");
        sb.append(this.id);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", imageCup=");
        sb.append(this.imageCup);
        sb.append(", capacityMl=");
        sb.append(this.capacityMl);
        sb.append(", capacityFlOz=");
        sb.append(this.capacityFlOz);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", hydration=");
        sb.append(this.hydration);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DrinkInfo) {
                DrinkInfo drinkInfo = (DrinkInfo) obj;
                // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
                // matching Double.hashCode below.
                if (this.id == drinkInfo.id && Intrinsics.areEqual(this.date, drinkInfo.date) && Intrinsics.areEqual(this.time, drinkInfo.time) && Intrinsics.areEqual(this.imageCup, drinkInfo.imageCup) && Double.compare(this.capacityMl, drinkInfo.capacityMl) == 0 && Double.compare(this.capacityFlOz, drinkInfo.capacityFlOz) == 0 && Intrinsics.areEqual(this.description, drinkInfo.description) && Double.compare(this.hydration, drinkInfo.hydration) == 0 && this.timestamp == drinkInfo.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same nine fields as equals, in the same order, with multiplier 31. Null
        // references count as 0, so equal objects hash equally, and int overflow just wraps.
        int idHash = this.id * 31;
        String dateValue = this.date;
        int imageCupHash = 0;
        int hashCode = (idHash + (dateValue != null ? dateValue.hashCode() : 0)) * 31;
        TimeOfDay timeOfDay = this.time;
        int withTime = (hashCode + (timeOfDay != null ? timeOfDay.hashCode() : 0)) * 31;
        String imageCupValue = this.imageCup;
        if (imageCupValue != null) {
            imageCupHash = imageCupValue.hashCode();
        }
        int withCapacities = ((((((withTime + imageCupHash) * 31) + Double.hashCode(this.capacityMl)) * 31) + Double.hashCode(this.capacityFlOz)) * 31);
        String descriptionValue = this.description;
        return ((((withCapacities + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31) + Double.hashCode(this.hydration)) * 31) + Long.hashCode(this.timestamp);
    }
}
