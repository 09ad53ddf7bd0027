/*
 * Clock time as hour and minute. It is built from a minute count, turns back into one, and is
 * shown as two twoDigits parts joined by a colon.
 */
package app.ui;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

public final class TimeOfDay {
    public int hour;
    public int minute;

    public final String format() {
        return AppExtensionsKt.twoDigits(this.hour) + ":" + AppExtensionsKt.twoDigits(this.minute);
    }

    public final int toMinutes() {
        return this.hour * 60 + this.minute;
    }

    /**
     * Hours wrap at 24, but minute is the remainder against the unwrapped hours. Example: 1500
     * gives hours 25, hour 1, minute 0, so toMinutes returns 60. Negative input such as -30 gives
     * hour 0, minute -30.
     */
    public TimeOfDay(int totalMinutes) {
        int hours = totalMinutes / 60;
        this.hour = hours % 24;
        this.minute = totalMinutes - hours * 60;
    }

    public TimeOfDay(int hour, int minute) {
        // Minutes above 59 carry into the hour: (1, 75) becomes 135 minutes, hour 2, minute 15.
        this(hour * 60 + minute);
    }

    @Override
    public String toString() {
        return this.format();
    }
}
