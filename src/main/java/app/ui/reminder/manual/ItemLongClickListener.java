/*
 * Starts multi-selection on a long press. Only when the adapter is in single mode does it switch
 * to multi mode, mark the pressed item selected and report the selected items. Returning true in
 * every case consumes the press, so no ordinary click follows it.
 */
package app.ui.reminder.manual;

import android.view.View;

import app.model.catalog.ScheduleManualItem;
import app.ui.base.SelectionMode;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ScheduleManualItem item;
    public final ReminderAdapter.ReminderViewHolder owner;

    @Override
    public final boolean onLongClick(final View view) {
        final ReminderAdapter adapter = this.owner.getAdapter();
        if (adapter.getSelectionMode() == SelectionMode.SINGLE) {
            adapter.setSelectionMode(SelectionMode.MULTI);
            this.item.isSelected = true;
            if (adapter.getOnSelectedItemsChanged() != null) {
                adapter.getOnSelectedItemsChanged().invoke(adapter.getSelectedItems());
            }
        }
        return true;
    }

    public ItemLongClickListener(final ReminderAdapter.ReminderViewHolder owner, final ScheduleManualItem item, final int position) {
        this.owner = owner;
        this.item = item;
    }
}
