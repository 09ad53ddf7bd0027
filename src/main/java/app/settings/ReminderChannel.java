/*
 * Notification modes for reminders. Each constant carries a fixed channel id string, returned by
 * getChannelId; AppSettings defaults to AUTO_REMINDER.
 */
package app.settings;

import android.annotation.SuppressLint;

@SuppressLint({"InlinedApi"})
public enum ReminderChannel {
    OFF("Channel off"),
    SILENT("Channel silent"),
    AUTO_REMINDER("Channel auto");

    private final String channelId;


    ReminderChannel(String channelId) {
        this.channelId = channelId;
    }

    public final String getChannelId() {
        return this.channelId;
    }
}
