/*
 * Groups one day's drinks with that day's target and date, and sorts days newest first. amount is
 * not set by the constructor and stays 0.0 until assigned; it is left out of equals, hashCode and
 * toString. The list is held by reference, not copied.
 */
package app.model.catalog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogWrapItem implements Comparable {
    public double amount;
    public double target;
    public String date;
    public ArrayList<DrinkInfo> items;

    // Dates are compared as numbers with the dashes removed; later dates come first
    @Override
    public int compareTo(Object obj) {
        LogWrapItem other = (LogWrapItem) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // Removing every dash and parsing leaves an int; text that does not parse or overflows int
        // becomes 0 below.
        Integer thisDigits = StringsKt.toIntOrNull(StringsKt.replace(this.date, "-", "", false));
        int result = 0;
        int thisNum = thisDigits != null ? thisDigits.intValue() : 0;
        Integer otherDigits = StringsKt.toIntOrNull(StringsKt.replace(other.date, "-", "", false));
        int otherNum = otherDigits != null ? otherDigits.intValue() : 0;
        // Larger numbers come first: "1-10" becomes 110 and "1-2" becomes 12, so "1-10" sorts
        // before "1-2". An unparseable date counts as 0 and sorts after positive ones.
        if (thisNum > otherNum) {
            result = -1;
        } else if (thisNum < otherNum) {
            result = 1;
        }
        return result;
    }

    public LogWrapItem(double target, String date, ArrayList<DrinkInfo> listInfo) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(listInfo, "listInfo");
        this.target = target;
        this.date = date;
        this.items = listInfo;
    }

    @Override
    public String toString() {
        // The items field is printed under the label listInfo.
        return "LogWrapItemUI(target=" + this.target + ", date=" + this.date + ", listInfo=" + this.items + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LogWrapItem) {
                LogWrapItem other = (LogWrapItem) obj;

                // Compares target, date and items; the list comparison goes element by element
                // through DrinkInfo.equals.
                if (Double.compare(this.target, other.target) == 0 && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.items, other.items)) {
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
        int withDate = (hashCode + dateHash) * 31;
        ArrayList<DrinkInfo> itemsValue = this.items;
        if (itemsValue != null) {
            itemsHash = itemsValue.hashCode();
        }
        return withDate + itemsHash;
    }
}
