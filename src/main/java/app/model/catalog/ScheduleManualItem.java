package app.model.catalog;

import app.ui.TimeOfDay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A manual reminder time with weekday choices. getTime and compareTo use time2, not the value
 * passed to super.
 */
public final class ScheduleManualItem extends app.drink.view.ReminderItem implements Comparable {
    public boolean active;
    public int id;

    public TimeOfDay time2;
    public boolean isSelected;
    public CatalogWeek weekdays;

    /**
     * Orders by time2 in minutes only. Items at the same minute compare as 0 whatever their id or
     * weekdays.
     */
    @Override
    public int compareTo(Object obj) {
        TimeOfDay otherTime;
        int result ;
        ScheduleManualItem scheduleManualItem = (ScheduleManualItem) obj;
        Intrinsics.checkNotNullParameter(scheduleManualItem, "other");
        otherTime = this.time2;
        int thisTime = otherTime.toMinutes();
        otherTime = scheduleManualItem.time2;
        result = 0;
        if (thisTime > otherTime.toMinutes()) {
            result = 1;
        } else if (thisTime < otherTime.toMinutes()) {
            result = -1;
        }
        return result;
    }

    @Override
    public TimeOfDay getTime() {
        return this.time2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleManualItemUI(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.time2);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", weekdays=");
        sb.append(this.weekdays);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }

    /**
     * time is passed to super and also kept in time2. Later reads go through time2.
     */
    public ScheduleManualItem(int id, TimeOfDay time, boolean active, CatalogWeek weekdays, boolean isSelected) {
        super(time);
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        this.id = id;
        this.time2 = time;
        this.active = active;
        this.weekdays = weekdays;
        this.isSelected = isSelected;
    }

    // isSelected falls back to false when bit 16 of the mask is set
    public ScheduleManualItem(int id, TimeOfDay time, boolean active, CatalogWeek weekdays, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        this(id, time, active, weekdays, (mask & 16) != 0 ? false : isSelected);
    }

    /**
     * isSelected counts toward equality, so toggling selection changes equals and hashCode. An
     * item then no longer matches its old entry in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScheduleManualItem) {
                ScheduleManualItem scheduleManualItem = (ScheduleManualItem) obj;
                if (this.id == scheduleManualItem.id && Intrinsics.areEqual(this.time2, scheduleManualItem.time2) && this.active == scheduleManualItem.active && Intrinsics.areEqual(this.weekdays, scheduleManualItem.weekdays) && this.isSelected == scheduleManualItem.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Booleans count as 1 or 0. The fields are folded in the same order as equals.
     */
    @Override
    public int hashCode() {
        int timeHash;
        int selectedHash;
        int idHash = this.id * 31;
        TimeOfDay timeOfDay = this.time2;
        int weekdaysHash = 0;
        if (timeOfDay != null) {
            timeHash = timeOfDay.hashCode();
        } else {
            timeHash = 0;
        }
        int withTime = (idHash + timeHash) * 31;
        boolean isActive = this.active;
        int withActive = (withTime + (isActive ? 1 : 0)) * 31;
        CatalogWeek catalogWeek = this.weekdays;
        if (catalogWeek != null) {
            weekdaysHash = catalogWeek.hashCode();
        }
        if (this.isSelected) {
            selectedHash = 1;
        } else {
            selectedHash = 0;
        }
        return ((withActive + weekdaysHash) * 31) + selectedHash;
    }
}
