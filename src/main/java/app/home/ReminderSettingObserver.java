package app.home;

import androidx.lifecycle.Observer;

import app.settings.ReminderSetting;

/**
 * Forwards every new ReminderSetting, unfiltered, to the fragment's schedule view.
 */
public final class ReminderSettingObserver<T> implements Observer<ReminderSetting> {
    public final HomeFragment fragment;

    public ReminderSettingObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(ReminderSetting it) {
        this.fragment.getScheduleView().setReminderSettingInfo(it);
    }
}
