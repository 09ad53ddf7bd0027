/*
 * Converts each UI schedule to an entity and passes them one at a time to saveSchedule. It then
 * reloads once and posts the notification mode to saveLive.
 */
package app.reminder.manual

import app.model.catalog.ScheduleManualItem
import app.water.core.feature.hydration.extensions.toDbReminder
import app.settings.AppSettings
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel

class DeleteScheduleItemsAction(
    private val manualViewModel: ManualViewModel,
    private val schedules: List<ScheduleManualItem>
) {
    suspend fun run() {
        // If one call throws, the loop stops, and the earlier items stay processed while the
        // reload and post are skipped.
        schedules.forEach {
            manualViewModel.repository.saveSchedule(it.toDbReminder())
        }
        manualViewModel.refreshData()
        manualViewModel.saveLive.postValue(AppSettings.INSTANCE.reminderSetting.notificationMode)
    }
}
