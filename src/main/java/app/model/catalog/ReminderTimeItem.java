/*
 * Reminder row holding only a time of day, passed to ReminderItem and also kept in its own field,
 * which getTime returns.
 */
package app.model.catalog;

import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderTimeItem extends app.drink.view.ReminderItem {
    public TimeOfDay time;

    public ReminderTimeItem(int id, TimeOfDay time) {
        super(time);
        Intrinsics.checkNotNullParameter(time, "time");
        this.time = time;
    }

    @Override
    public TimeOfDay getTime() {
        return this.time;
    }
}
