package app.ui.reminder.manual;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.catalog.ScheduleManualItem;
import app.ui.base.SelectionMode;

import com.dorvetor.drinkwater.R;

import java.util.ArrayList;
import java.util.Collection;

import l.o.r;
import l.s.a.l_2;
import l.s.a.q;

/**
 * In multi-selection mode a click toggles selection. Otherwise it reports the row's more icon,
 * position and item to the child-click callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final View $itemView;
    public final ScheduleManualItem item;
    public final ManualReminderAdapter.ReminderViewHolder owner;
    public final int position;

    @Override
    public final void onClick(final View view) {
        final ManualReminderAdapter adapter = this.owner.getAdapter();
        if (adapter.selectionMode == SelectionMode.MULTI) {
            // Toggle the selection of every entry with the clicked item's id
            int index = 0;
            for (final ScheduleManualItem current : adapter.items) {
                if (current != null && this.item.id == current.id) {
                    current.selected = !current.selected;
                    // The non-null payload requests a partial rebind of that row.
                    adapter.notifyItemChanged(index, l.m_2.a);
                }
                index++;
            }
            final ManualReminderAdapter selectionAdapter = this.owner.getAdapter();
            final l_2 onSelectionChanged = selectionAdapter.onSelectionChanged;
            if (onSelectionChanged != null) {
                // Rebuilt after all toggles, so it lists every selected item, not only the clicked
                // one. Null slots are skipped.
                final Collection selected = new ArrayList<>();
                for (final ScheduleManualItem current : selectionAdapter.items) {
                    if (current != null && current.selected) {
                        selected.add(current);
                    }
                }
                onSelectionChanged.invoke(r.g(selected));
            }
        }
        else {
            final q onItemChildClick = adapter.onItemChildClick;
            if (onItemChildClick != null) {
                final AppCompatImageView appCompatImageView = (AppCompatImageView)this.$itemView.findViewById(R.id.ivMore);
                onItemChildClick.g(appCompatImageView, this.position, this.item);
            }
        }
    }

    public ItemClickListener(final View $itemView, final ManualReminderAdapter.ReminderViewHolder owner, final ScheduleManualItem item, final int position) {
        this.$itemView = $itemView;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
