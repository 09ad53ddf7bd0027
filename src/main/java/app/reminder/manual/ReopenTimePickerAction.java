/*
 * Reopens the time picker on the fragment held by owner as host, preset to the stored hour and
 * minute.
 */
package app.reminder.manual;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReopenTimePickerAction extends Lambda implements Function0 {
    public final WeekdayPickerAction owner;
    public final int hour;
    public final int minute;

    @Override
    public Object invoke() {
        ManualReminderFragment.showTimePicker(this.owner.host, this.hour, this.minute);
        return Unit.INSTANCE;
    }

    public ReopenTimePickerAction(WeekdayPickerAction owner, int hour, int minute) {
        super(0);
        this.owner = owner;
        this.hour = hour;
        this.minute = minute;
    }
}
