/*
 * Holds one manual reminder: id, time, active flag, weekday choices and a selection flag. Items
 * sort by minute of day, while equals and hashCode cover all five fields, so two different
 * reminders at the same minute compare as 0 but are not equal. toString prints reminderTime under
 * the label time. A mask constructor lets Kotlin-style callers default isSelected to false.
 */
package app.model.catalog;

import app.ui.TimeOfDay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A manual reminder time with weekday choices. getTime and compareTo use reminderTime, not the value
 * passed to super.
 */
public final class ScheduleManualItem extends app.drink.view.ReminderItem implements Comparable {
    public boolean active;
    public int id;

    public TimeOfDay reminderTime;
    public boolean isSelected;
    public CatalogWeek weekdays;

    /**
     * Orders by reminderTime in minutes only. Items at the same minute compare as 0 whatever their id or
     * weekdays.
     */
    @Override
    public int compareTo(Object obj) {
        TimeOfDay timeToCompare;
        int result ;
        // The raw Comparable forces a cast: another type throws ClassCastException, and null fails
        // the check after it.
        ScheduleManualItem other = (ScheduleManualItem) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        timeToCompare = this.reminderTime;
        int thisMinutes = timeToCompare.toMinutes();
        timeToCompare = other.reminderTime;
        result = 0;
        // Example: 420 minutes against 480 gives -1, and 480 against 420 gives 1.
        if (thisMinutes > timeToCompare.toMinutes()) {
            result = 1;
        } else if (thisMinutes < timeToCompare.toMinutes()) {
            result = -1;
        }
        return result;
    }

    @Override
    public TimeOfDay getTime() {
        return this.reminderTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleManualItemUI(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.reminderTime);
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
     * time is passed to super and also kept in reminderTime. Later reads go through reminderTime.
     */
    public ScheduleManualItem(int id, TimeOfDay time, boolean active, CatalogWeek weekdays, boolean isSelected) {
        super(time);
        // Java requires super first, so a null time reaches ReminderItem's constructor before this
        // check runs.
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        this.id = id;
        this.reminderTime = time;
        this.active = active;
        this.weekdays = weekdays;
        this.isSelected = isSelected;
    }

    // isSelected falls back to false when bit 16 of the mask is set
    public ScheduleManualItem(int id, TimeOfDay time, boolean active, CatalogWeek weekdays, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 with isSelected true gives false, and mask 0 keeps true; marker is
        // ignored.
        this(id, time, active, weekdays, (mask & 16) != 0 ? false : isSelected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScheduleManualItem) {
                ScheduleManualItem other = (ScheduleManualItem) obj;
                // time is compared through TimeOfDay.equals and weekdays through
                // CatalogWeek.equals.
                if (this.id == other.id && Intrinsics.areEqual(this.reminderTime, other.reminderTime) && this.active == other.active && Intrinsics.areEqual(this.weekdays, other.weekdays) && this.isSelected == other.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int timeHash;
        int selectedHash;
        // Uses the same fields and order as equals, with multiplier 31; booleans count as 1 or 0,
        // and a null time or weekdays counts as 0. Example start: id 2 gives 62 before the time
        // hash is added.
        int idHash = this.id * 31;
        TimeOfDay timeOfDay = this.reminderTime;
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
