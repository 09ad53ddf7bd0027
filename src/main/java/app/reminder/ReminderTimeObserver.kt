/*
 * Shows the times of the observed manual schedules in the fragment's tvReminderTime view as one
 * comma-separated line ending in an ellipsis.
 */
package app.reminder

import android.widget.TextView
import androidx.lifecycle.Observer
import app.model.catalog.ScheduleManualItem
import com.dorvetor.drinkwater.R

class ReminderTimeObserver<T>(private val owner: ReminderFragment) : Observer<T> {
    override fun onChanged(records: T) {
        records as List<ScheduleManualItem>

        var result = ""
        records.forEach {
            result += "${it.reminderTime.format()} "
        }

        result = result.trim()
        // Times formatted as 8:00 and 12:30 give "8:00, 12:30...", and an empty list gives "...".
        result = result.replace(" ", ", ") + "..."
        val textView =
            owner.requireView().findViewById<TextView>(R.id.tvReminderTime)
        textView.text = result
    }

}
