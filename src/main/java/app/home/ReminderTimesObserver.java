package app.home;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ReminderTimesObserver<T> implements Observer<List> {
    public final HomeFragment setup;

    public ReminderTimesObserver(HomeFragment scheduleViewSetup) {
        this.setup = scheduleViewSetup;
    }

    /**
     * Passes the whole list to the schedule view; an empty or null list is forwarded unchanged.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(List list) {
        this.setup.getScheduleView().setScheduleReminderTimes(list);
    }
}
