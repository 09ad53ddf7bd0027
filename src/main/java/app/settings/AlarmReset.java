/*
 * Holds whether the reset alarm is on and a day-reset string; AppSettings stores it under
 * "key_reset_alarm". The static block only creates a companion instance and keeps no reference to
 * it.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReset {

    public boolean isEnabled;
    public String dayReset;

    public AlarmReset(boolean isEnabled, String dayReset) {
        Intrinsics.checkParameterIsNotNull(dayReset, "dayReset");
        this.isEnabled = isEnabled;
        this.dayReset = dayReset;
    }

    public static final class AlarmResetCompanion {

        public AlarmResetCompanion() {
        }
    }

    static {
        new AlarmResetCompanion();
    }
}
