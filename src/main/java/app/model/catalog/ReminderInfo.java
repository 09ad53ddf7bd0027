/*
 * Reminder row with a time of day and a cup image. The time goes to ReminderItem's constructor and
 * is also kept in this class's own field, which getTime returns.
 */
package app.model.catalog;

import app.drink.view.ReminderItem;
import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderInfo extends ReminderItem {
    public String imageCup;
    public TimeOfDay time;

    public ReminderInfo(int id, TimeOfDay time, String imageCup) {
        super(time);
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(imageCup, "imageCup");
        this.time = time;
        this.imageCup = imageCup;
    }

    @Override
    public TimeOfDay getTime() {
        return this.time;
    }
}
