/*
 * Converts one UI schedule back to an entity and passes it to the repository's saveSchedule. It
 * then reloads the view model's data and posts the current notification mode to saveLive.
 */
package app.reminder.manual

import app.model.catalog.ScheduleManualItem
import app.water.core.feature.hydration.extensions.toDbReminder
import app.settings.AppSettings
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel

class DeleteScheduleItemAction(
    private val manualViewModel: ManualViewModel,
    private val schedule: ScheduleManualItem
) {
    suspend fun run() {
        manualViewModel.repository.saveSchedule(schedule.toDbReminder())

        // Both calls suspend in order, so the reload sees the finished write.
        manualViewModel.refreshData()
        manualViewModel.saveLive.postValue(AppSettings.INSTANCE.reminderSetting.notificationMode)
    }
}
