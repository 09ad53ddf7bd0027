/*
 * Shows manual reminder schedules in a RecyclerView, each row with an active switch, its time and
 * its weekdays. The adapter owns the selection mode: setSelectionMode stores it, clears selections
 * when switching to SINGLE, redraws every row and then reports the new mode. Each bind rebuilds
 * the row's click, long-click and checked listeners, and the switch can be toggled only in SINGLE
 * mode.
 */
package app.ui.reminder.manual

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.catalog.ScheduleManualItem
import app.model.catalog.Weekday.FRI
import app.model.catalog.Weekday.MONDAY
import app.model.catalog.Weekday.SAT
import app.model.catalog.Weekday.SUN
import app.model.catalog.Weekday.THU
import app.model.catalog.Weekday.TUE
import app.model.catalog.Weekday.WEB
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LoadingAdapter
import app.ui.base.SelectionMode
import com.dorvetor.drinkwater.R

class ReminderAdapter : LoadingAdapter<ScheduleManualItem>() {

    var onItemChanged: ((item: ScheduleManualItem) -> Unit)? = null
    var onSelectedItemsChanged: ((items: List<ScheduleManualItem>) -> Unit)? = null
    /**
     * Invoked at the end of setSelectionMode, after the rows are redrawn.
     */
    var onSelectionModeChanged: ((selectionMode: SelectionMode) -> Unit)? = null

    var selectionMode: SelectionMode = SelectionMode.SINGLE
        private set

    /**
     * Recomputed from the current items on every read, skipping null entries.
     */
    val selectedItems: List<ScheduleManualItem>
        get() = items.filterNotNull().filter { it.isSelected }

    fun setSelectionMode(selectedMode: SelectionMode) {
        selectionMode = selectedMode
        when (selectedMode) {
            // Switching to SINGLE clears every item's selection flag; other modes keep the
            // existing selections.
            SelectionMode.SINGLE -> items.forEach { it?.isSelected = false }

            else -> Unit

        }
        // A full redraw makes every row rebind its switch's enabled state for the new mode.
        notifyDataSetChanged()
        onSelectionModeChanged?.invoke(selectedMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReminderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_manual_reminder_item,
                parent,
                false
            )
        )
    }

    inner class ReminderViewHolder(itemView: View) : ItemViewHolder<ScheduleManualItem>(itemView) {
        fun getAdapter() = this@ReminderAdapter

        override fun bind(position: Int, item: ScheduleManualItem) {
            itemView.findViewById<SwitchCompat>(R.id.switchActive)
                .apply {
                    // The listener is detached before isChecked is set, so restoring the item's
                    // state during bind does not fire a handler, including one left over from a
                    // recycled row.
                    setOnCheckedChangeListener(null)
                    isChecked = item.active
                    setOnCheckedChangeListener(ItemCheckedListener(this@ReminderViewHolder, item, position))
                    // The switch is usable only in SINGLE mode.
                    isEnabled = selectionMode == SelectionMode.SINGLE
                }

            itemView.findViewById<TextView>(R.id.tvTime).text = item.reminderTime.format()

            // Day names joined by spaces, then turned into a comma-separated list
            itemView.findViewById<TextView>(R.id.tvWeekdays).text = item.weekdays
                .days.fold("") { text, weekday ->
                    when (weekday) {
                        // For two days this builds a name, a space, the next name and a trailing
                        // space; trim drops the last space, and replace turns the inner one into a
                        // comma and space.
                        MONDAY -> text + itemView.context.getString(R.string.monday) + " "

                        TUE -> text + itemView.context.getString(R.string.tuesday) + " "

                        WEB -> text + itemView.context.getString(R.string.wednesday) + " "

                        THU -> text + itemView.context.getString(R.string.thursday) + " "

                        FRI -> text + itemView.context.getString(R.string.friday) + " "

                        SAT -> text + itemView.context.getString(R.string.saturday) + " "

                        SUN -> text + itemView.context.getString(R.string.sunday) + " "
                    }
                }
                .trim()
                .replace(" ", ", ")

            // The selection highlight on the container follows the item's flag.
            itemView.findViewById<View>(R.id.container).isSelected = item.isSelected
            // Listeners are rebuilt on each bind with the position at bind time.
            itemView.setOnClickListener(ItemClickListener(itemView, this, item, position))
            itemView.setOnLongClickListener(ItemLongClickListener(this, item, position))
        }
    }
}
