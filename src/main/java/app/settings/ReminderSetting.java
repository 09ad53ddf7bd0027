/*
 * Bundles the reminder preferences that AppSettings stores as one object: channel, time mode, an
 * on/off switch, the wake and bed schedule, intervalMinutes (60 by default) and a lastTime. The
 * constructor throws on any null reference argument. The public fields can still be assigned
 * directly, and setNotificationMode is the only setter that repeats the null check.
 */
package app.settings;

import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderSetting {
    public ReminderChannel notificationMode;
    public ReminderTimeMode timeMode;
    public boolean isEnabled;
    public ScheduleTime scheduleTime;
    public int intervalMinutes;
    public TimeOfDay lastTime;

    public ReminderSetting(ReminderChannel reminderNotificationMode, ReminderTimeMode reminderTimeMode, boolean isEnabled, ScheduleTime scheduleTime, int intervalMinutes, TimeOfDay lastTime) {
        Intrinsics.checkParameterIsNotNull(reminderNotificationMode, "reminderNotificationMode");
        Intrinsics.checkParameterIsNotNull(reminderTimeMode, "reminderTimeMode");
        Intrinsics.checkParameterIsNotNull(scheduleTime, "scheduleTime");
        Intrinsics.checkParameterIsNotNull(lastTime, "lastTime");
        this.notificationMode = reminderNotificationMode;
        this.timeMode = reminderTimeMode;
        this.isEnabled = isEnabled;
        this.scheduleTime = scheduleTime;
        this.intervalMinutes = intervalMinutes;
        this.lastTime = lastTime;
    }

    public final void setNotificationMode(ReminderChannel notificationMode) {
        Intrinsics.checkParameterIsNotNull(notificationMode, "<set-?>");
        this.notificationMode = notificationMode;
    }
}
