/*
 * A day's wake-up and bed times. Both are required at construction and stay mutable, and
 * AppSettings swaps the whole object inside ReminderSetting when the schedule changes.
 */
package app.settings;

import app.ui.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTime {
    public TimeOfDay wakeupTime;
    public TimeOfDay bedTime;

    public ScheduleTime(TimeOfDay wakeupTime, TimeOfDay bedTime) {
        Intrinsics.checkParameterIsNotNull(wakeupTime, "wakeupTime");
        Intrinsics.checkParameterIsNotNull(bedTime, "bedTime");
        this.wakeupTime = wakeupTime;
        this.bedTime = bedTime;
    }
}
