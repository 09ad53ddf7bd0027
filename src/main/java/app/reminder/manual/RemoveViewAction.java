package app.reminder.manual;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import l.s.a.a;
import l.s.b.k_2;

/**
 * Removes the time picker view from the container first, then runs the optional follow-up. The
 * removal happens even when no follow-up is given.
 */
public final class RemoveViewAction extends k_2 implements a {
    public final ManualReminderFragment host;
    public final a $onFinished;

    @Override
    public Object invoke() {
        ((ConstraintLayout)this.host._$_findCachedViewById(R.id.container)).removeView(this.host.getTimePickerView());
        final a $onFinished = this.$onFinished;
        if ($onFinished != null) {
            $onFinished.invoke();
        }
        return l.m_2.a;
    }

    public RemoveViewAction(final ManualReminderFragment host, final a $onFinished) {
        super(0);
        this.host = host;
        this.$onFinished = $onFinished;
    }
}
