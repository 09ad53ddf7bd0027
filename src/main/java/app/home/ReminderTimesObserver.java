package app.home;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ReminderTimesObserver<T> implements Observer<List> {
    public final ScheduleViewSetup setup;

    public ReminderTimesObserver(ScheduleViewSetup scheduleViewSetup) {
        this.setup = scheduleViewSetup;
    }

    /**
     * Passes the whole list to the schedule view; an empty or null list is forwarded unchanged.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(List list) {
        this.setup.this$0.getScheduleView().setScheduleReminderTimes(list);
    }
}
