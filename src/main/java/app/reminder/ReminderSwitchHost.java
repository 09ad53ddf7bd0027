/*
 * Holds a reference to one ReminderFragment, fixed at construction.
 */
package app.reminder;

/**
 * Gives ReminderSwitchListener the fragment whose view model stores the vibration flag.
 */
public final class ReminderSwitchHost {

    public final ReminderFragment fragment;

    public ReminderSwitchHost(ReminderFragment fragment) {
        this.fragment = fragment;
    }
}
