/*
 * Runs after a time is chosen. Given the hour and minute, it opens the fragment's weekday picker
 * offering every Weekday value. A confirm callback and a back callback both carry that hour and
 * minute, and the back button is labeled from the common_back string.
 */
package app.reminder.manual;

import app.model.catalog.Weekday;

import com.dorvetor.drinkwater.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WeekdayPickerAction extends Lambda implements Function2 {
    public final ManualReminderFragment host;

    @Override
    public Object invoke(Object hourValue, Object minuteValue) {
        final int hour = ((Number) hourValue).intValue();
        final int minute = ((Number) minuteValue).intValue();
        final Weekday[] weekdays = Weekday.values();
        // Copy every weekday into a list, all of them preselected in the picker
        final List weekdayList;
        // The three branches match Kotlin's toList for arrays: an empty list, a one-element list,
        // or an ArrayList copy of values().
        if (weekdays.length == 0) {
            weekdayList = CollectionsKt.emptyList();
        } else if (weekdays.length == 1) {
            weekdayList = CollectionsKt.listOf(weekdays[0]);
        } else {
            weekdayList = new ArrayList<>(Arrays.asList(weekdays));
        }
        this.host.showWeekdayPicker(weekdayList, new WeekdaysPickedAction(this, hour, minute), new ReopenTimePickerAction(this, hour, minute), this.host.getString(R.string.common_back));
        return Unit.INSTANCE;
    }

    public WeekdayPickerAction(final ManualReminderFragment host) {
        super(2);
        this.host = host;
    }
}
