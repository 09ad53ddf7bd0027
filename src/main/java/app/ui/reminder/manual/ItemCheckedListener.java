/*
 * Reacts to a reminder row's switch. It stores the new checked state as the item's active flag,
 * then reports the changed item to the adapter's onItemChanged callback when one is set. The flag
 * is set first, so the callback sees the new value.
 */
package app.ui.reminder.manual;

import android.widget.CompoundButton;

import app.model.catalog.ScheduleManualItem;

import kotlin.jvm.functions.Function1;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleManualItem item;
    public final ReminderAdapter.ReminderViewHolder owner;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean active) {
        this.item.active = active;
        final Function1 onItemChanged = this.owner.getAdapter().getOnItemChanged();
        if (onItemChanged != null) {
            onItemChanged.invoke(this.item);
        }
    }

    public ItemCheckedListener(final ReminderAdapter.ReminderViewHolder owner, final ScheduleManualItem item, final int position) {
        this.owner = owner;
        this.item = item;
    }
}
