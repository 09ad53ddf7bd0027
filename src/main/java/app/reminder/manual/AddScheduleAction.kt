/*
 * Builds an active schedule entity from the given hour, minute and weekdays and passes it to the
 * repository's updateSchedule. It then reloads the view model's data and posts the current
 * notification mode to saveLive.
 */
package app.reminder.manual

import app.database.schedule.ScheduleEntity
import app.model.catalog.CatalogWeek
import app.model.catalog.Weekday
import app.settings.AppSettings
import app.ui.TimeOfDay
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel

class AddScheduleAction(

    private val manualViewModel: ManualViewModel,
    private val hour: Int,
    private val minute: Int,
    private val weekdays: ArrayList<Weekday>
) {
    suspend fun run() {
        val timeOfDay = TimeOfDay(hour, minute)

        val newItem = ScheduleEntity(
            timeOfDay,
            true,
            CatalogWeek(weekdays)
        )

        manualViewModel.repository.updateSchedule(newItem)

        // The reload comes after the write, so the reloaded data includes the new schedule.
        manualViewModel.refreshData()
        // The notification mode is read from the global settings at the moment of posting.
        manualViewModel.saveLive.postValue(AppSettings.INSTANCE.reminderSetting.notificationMode)
    }
}
