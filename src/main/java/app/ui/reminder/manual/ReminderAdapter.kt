package app.ui.reminder.manual

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.catalog.ScheduleManualItem
import app.model.catalog.Weekday.FRIDAY
import app.model.catalog.Weekday.MONDAY
import app.model.catalog.Weekday.SATURDAY
import app.model.catalog.Weekday.SUNDAY
import app.model.catalog.Weekday.THURSDAY
import app.model.catalog.Weekday.TUESDAY
import app.model.catalog.Weekday.WEDNESDAY
import app.ui.adapter.ItemViewHolder
import app.ui.adapter.LoadingAdapter
import app.ui.base.SelectionMode
import com.dorvetor.drinkwater.R
import kotlinx.android.synthetic.main.adapter_manual_reminder_item.view.*

class ReminderAdapter : LoadingAdapter<ScheduleManualItem>() {

    var onItemChanged: ((item: ScheduleManualItem) -> Unit)? = null
    var onSelectedItemsChanged: ((items: List<ScheduleManualItem>) -> Unit)? = null
    var onSelectionModeChanged: ((selectionMode: SelectionMode) -> Unit)? = null

    var selectionMode: SelectionMode = SelectionMode.SINGLE
        private set

    // Null entries in items are skipped, and the list is rebuilt on every read.
    val selectedItems: List<ScheduleManualItem>
        get() = items.filterNotNull().filter { it.isSelected }

    fun setSelectionMode(selectedMode: SelectionMode) {
        selectionMode = selectedMode
        when (selectedMode) {
            // Returning to single mode clears every selection; other modes keep the current
            // selection flags.
            SelectionMode.SINGLE -> items.forEach { it?.isSelected = false }

            else -> Unit

        }
        // Every row is rebound because each row's switch enablement depends on the mode.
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
        override fun bind(position: Int, item: ScheduleManualItem) {
            itemView.switchActive
                .apply {
                    // Detach the old listener first: setting isChecked fires it, and on a recycled
                    // view it would report the change for the previously bound item.
                    setOnCheckedChangeListener(null)
                    isChecked = item.active
                    setOnCheckedChangeListener(ItemCheckedListener(this@ReminderViewHolder, item, position))
                    // The switch can only be toggled in single mode.
                    isEnabled = selectionMode == SelectionMode.SINGLE
                }

            itemView.tvTime.text = item.time2.format()

            // Day names joined by spaces, then turned into a comma-separated list
            itemView.tvWeekdays.text = item.weekdays
                .days.fold("") { text, weekday ->
                    when (weekday) {
                        MONDAY -> text + itemView.context.getString(R.string.monday) + " "

                        TUESDAY -> text + itemView.context.getString(R.string.tuesday) + " "

                        WEDNESDAY -> text + itemView.context.getString(R.string.wednesday) + " "

                        THURSDAY -> text + itemView.context.getString(R.string.thursday) + " "

                        FRIDAY -> text + itemView.context.getString(R.string.friday) + " "

                        SATURDAY -> text + itemView.context.getString(R.string.saturday) + " "

                        SUNDAY -> text + itemView.context.getString(R.string.sunday) + " "
                    }
                }
                .trim()
                .replace(" ", ", ")

            itemView.container.isSelected = item.isSelected
            // Listeners are replaced on each bind so a recycled view acts on the current item and
            // position.
            itemView.setOnClickListener(ItemClickListener(itemView, this, item, position))
            itemView.setOnLongClickListener(ItemLongClickListener(this, item, position))
        }
    }
}
