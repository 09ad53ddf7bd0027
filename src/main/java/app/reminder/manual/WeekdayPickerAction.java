package app.reminder.manual;

import app.model.catalog.Weekday;

import com.dorvetor.drinkwater.R;

import java.util.ArrayList;
import java.util.List;

import l.o.t;
import l.s.a.p_2;
import l.s.b.k_2;

/**
 * Callback that receives the hour and minute from the time picker and opens the weekday picker.
 * Both the confirm action and the back action carry that same time.
 */
public final class WeekdayPickerAction extends k_2 implements p_2 {
    public final ManualReminderFragment host;

    @Override
    public Object invoke(Object o, Object o2) {
        final int hour = ((Number) o).intValue();
        final int minute = ((Number) o2).intValue();
        final Weekday[] weekdays = Weekday.values();
        // Copy every weekday into a list, all of them preselected in the picker
        final List weekdayList;
        // Zero and one weekday take a shared list or a one-item list. Otherwise a new ArrayList
        // copy is made.
        if (weekdays.length == 0) {
            weekdayList = t.e_3;
        } else if (weekdays.length == 1) {
            weekdayList = l.o.i_2.a(weekdays[0]);
        } else {
            weekdayList = new ArrayList<>(new l.o.c<>(weekdays, false));
        }
        this.host.showWeekdayPicker(weekdayList, new WeekdaysPickedAction(this, hour, minute), new ReopenTimePickerAction(this, hour, minute), this.host.getString(R.string.common_back));
        return l.m_2.a;
    }

    public WeekdayPickerAction(final ManualReminderFragment host) {
        super(2);
        this.host = host;
    }
}
