/*
 * Abstract base for reminder list entries, holding a mutable time of day.
 */
package app.drink.view;

import app.ui.TimeOfDay;

public abstract class ReminderItem {
    public TimeOfDay time;

    public TimeOfDay getTime() {
        return this.time;
    }

    public ReminderItem(TimeOfDay time) {
        this.time = time;
    }
}
