/*
 * Loads every stored schedule and converts each to a UI reminder. It keeps those that are active
 * on today's weekday, sorts them and posts the list to the reminder view model.
 */
package app.reminder

import app.model.catalog.Weekday
import app.water.core.feature.hydration.extensions.toUiReminder
import com.dorvetor.drinkwater.ui.reminder.ReminderViewModel
import java.util.Calendar

class LoadManualReminderAction(
    private val reminderViewModel: ReminderViewModel
) {
    suspend fun run() {
        // The weekday comes from the device's local calendar and is read once for each run.
        val weekday = Weekday.Companion.fromDayOfWeek(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        val list = reminderViewModel.repository
            .mAppDatabase.dao
            .getAllSchedules()
            .map { it.toUiReminder() }

        var activeToday = list.filter {
            it.active && weekday in it.weekdays.days
        }.toMutableList()

        // Sorting uses the reminders' natural ordering, and postValue lets this run off the main
        // thread.
        activeToday.sort()
        reminderViewModel.reminderList.postValue(activeToday)
    }
}
