/*
 * Two reminder timing modes; AppSettings defaults to AUTO.
 */
package app.settings;

public enum ReminderTimeMode {
    MANUAL,
    AUTO
}
