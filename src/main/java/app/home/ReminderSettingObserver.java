package app.home;

import androidx.lifecycle.Observer;

import app.settings.ReminderSetting;

public final class ReminderSettingObserver<T> implements Observer<ReminderSetting> {
    public final HomeFragment setup;

    public ReminderSettingObserver(HomeFragment scheduleViewSetup) {
        this.setup = scheduleViewSetup;
    }

    /**
     * Forwards each setting to the schedule view as is, null included.
     */
    @Override
    public final void onChanged(ReminderSetting it) {
        this.setup.getScheduleView().setReminderSettingInfo(it);
    }
}
