package app.model.catalog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One day's log. amount is not set by the constructor and does not take part in equals or
 * hashCode.
 */
public final class LogWrapItem implements Comparable {
    public double amount;
    public double target;
    public String date;
    public ArrayList<DrinkInfo> items;

    // Dates are compared as numbers with the dashes removed; later dates come first
    @Override
    public int compareTo(Object obj) {
        LogWrapItem otherVar = (LogWrapItem) obj;
        Intrinsics.checkNotNullParameter(otherVar, "other");
        // A date that cannot be parsed, or whose digits overflow an int, counts as 0. Because the
        // order is descending, it sorts after every positive value.
        Integer numOne = StringsKt.toIntOrNull(StringsKt.replace(this.date, "-", "", false));
        int result = 0;
        int thisNum = numOne != null ? numOne.intValue() : 0;
        Integer numTwo = StringsKt.toIntOrNull(StringsKt.replace(otherVar.date, "-", "", false));
        int otherNum = numTwo != null ? numTwo.intValue() : 0;
        if (thisNum > otherNum) {
            result = -1;
        } else if (thisNum < otherNum) {
            result = 1;
        }
        return result;
    }

    /**
     * The list is stored by reference, so later changes to it show up here and in equals and
     * hashCode.
     */
    public LogWrapItem(double target, String date, ArrayList<DrinkInfo> listInfo) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(listInfo, "listInfo");
        this.target = target;
        this.date = date;
        this.items = listInfo;
    }

    @Override
    public String toString() {
        return "LogWrapItemUI(target=" + this.target + ", date=" + this.date + ", listInfo=" + this.items + ")";
    }

    /**
     * Compares target, date and the whole items list, using each DrinkInfo's equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LogWrapItem) {
                LogWrapItem litem = (LogWrapItem) obj;

                if (Double.compare(this.target, litem.target) == 0 && Intrinsics.areEqual(this.date, litem.date) && Intrinsics.areEqual(this.items, litem.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int dateHash;
        int hashCode = (Double.hashCode(this.target) * 31);
        String dateValue = this.date;
        int itemsHash = 0;
        if (dateValue != null) {
            dateHash = dateValue.hashCode();
        } else {
            dateHash = 0;
        }
        int hashCode2 = (hashCode + dateHash) * 31;
        ArrayList<DrinkInfo> arrayList = this.items;
        if (arrayList != null) {
            itemsHash = arrayList.hashCode();
        }
        return hashCode2 + itemsHash;
    }
}
