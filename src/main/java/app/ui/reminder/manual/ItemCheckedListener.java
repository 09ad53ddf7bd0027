package app.ui.reminder.manual;

import android.widget.CompoundButton;

import app.model.catalog.ScheduleManualItem;

import l.s.a.l_2;

/**
 * Writes the switch state onto the item before notifying, so the callback receives the item
 * already carrying the new value.
 */
public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleManualItem item;
    public final ManualReminderAdapter.ReminderViewHolder owner;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean active) {
        this.item.active = active;
        final l_2 onItemChanged = this.owner.getAdapter().onItemChanged;
        // With no callback set, only the item itself changes.
        if (onItemChanged != null) {
            onItemChanged.invoke(this.item);
        }
    }

    public ItemCheckedListener(final ManualReminderAdapter.ReminderViewHolder owner, final ScheduleManualItem item, final int position) {
        this.owner = owner;
        this.item = item;
    }
}
