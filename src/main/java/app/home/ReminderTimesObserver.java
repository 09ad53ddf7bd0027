package app.home;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Forwards each emitted reminder-times list, unchanged, to the fragment's schedule view.
 */
public final class ReminderTimesObserver<T> implements Observer<List> {
    public final HomeFragment fragment;

    public ReminderTimesObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List list) {
        this.fragment.getScheduleView().setScheduleReminderTimes(list);
    }
}
