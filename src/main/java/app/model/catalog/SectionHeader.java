/*
 * Header row for a list section that stores a date with value and total numbers and always reports
 * SECTION. The constructor order is value, date, total.
 */
package app.model.catalog;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeader implements ListItem {
    public String date;
    public double total;
    public double value;

    public SectionHeader(double value, String date, double total) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.value = value;
        this.date = date;
        this.total = total;
    }

    @Override
    public ListItemType getItemType() {
        return ListItemType.SECTION;
    }
}
