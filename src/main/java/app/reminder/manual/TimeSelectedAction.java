package app.reminder.manual;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TimeOfDay;

import com.dorvetor.drinkwater.R;

import l.s.a.l_2;
import l.s.a.p_2;
import l.s.b.k_2;

/**
 * Hands the picked hour and minute to the caller's callback, then removes the picker. The callback
 * runs while the picker is still attached.
 */
public final class TimeSelectedAction extends k_2 implements l_2 {
    public final ManualReminderFragment host;
    public final p_2 $onTimeSet;

    @Override
    public Object invoke(final Object o) {
        final TimeOfDay time = (TimeOfDay) o;
        this.$onTimeSet.invoke(time.hour, time.minute);
        ((ConstraintLayout)this.host._$_findCachedViewById(R.id.container)).removeView(this.host.getTimePickerView());
        return l.m_2.a;
    }

    public TimeSelectedAction(final ManualReminderFragment host, final p_2 $onTimeSet) {
        super(1);
        this.host = host;
        this.$onTimeSet = $onTimeSet;
    }
}
