/*
 * Handles a tap on a reminder row. In multi-selection mode it flips the selected flag of the
 * matching items, refreshes their rows and reports the whole current selection. In any other mode
 * it forwards the tap to the adapter's child-click callback, together with the row's more icon,
 * its position and the item. The item, view and position are fixed when the listener is built.
 */
package app.ui.reminder.manual;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.catalog.ScheduleManualItem;
import app.ui.base.SelectionMode;

import com.dorvetor.drinkwater.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemClickListener implements View.OnClickListener {
    public final View itemView;
    public final ScheduleManualItem item;
    public final ReminderAdapter.ReminderViewHolder owner;
    public final int position;

    @Override
    public final void onClick(final View view) {
        final ReminderAdapter adapter = this.owner.getAdapter();
        if (adapter.getSelectionMode() == SelectionMode.MULTI) {
            // Toggle the selection of every entry with the clicked item's id
            int index = 0;
            for (final ScheduleManualItem current : adapter.items) {
                if (current != null && this.item.id == current.id) {
                    current.isSelected = !current.isSelected;
                    // A non-null payload such as Unit asks RecyclerView for a partial rebind of
                    // that row.
                    adapter.notifyItemChanged(index, Unit.INSTANCE);
                }
                index++;
            }
            final Function1 onSelectionChanged = adapter.getOnSelectedItemsChanged();
            if (onSelectionChanged != null) {
                final Collection selected = new ArrayList<>();
                for (final ScheduleManualItem current : adapter.items) {
                    if (current != null && current.isSelected) {
                        selected.add(current);
                    }
                }
                // toList hands out a read-only snapshot, built after all toggles, so the callback
                // sees the final selection.
                onSelectionChanged.invoke(CollectionsKt.toList(selected));
            }
        }
        else {
            final Function3 onItemChildClick = adapter.onItemChildClick;
            if (onItemChildClick != null) {
                final AppCompatImageView moreIcon = (AppCompatImageView)this.itemView.findViewById(R.id.ivMore);
                onItemChildClick.invoke(moreIcon, this.position, this.item);
            }
        }
    }

    public ItemClickListener(final View itemView, final ReminderAdapter.ReminderViewHolder owner, final ScheduleManualItem item, final int position) {
        this.itemView = itemView;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
