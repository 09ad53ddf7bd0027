/*
 * Writes the edited UI schedule through the repository's updateSchedule and reloads the view
 * model's data only when asked. It always posts the current notification mode to saveLive.
 */
package app.reminder.manual

import app.model.catalog.ScheduleManualItem
import app.water.core.feature.hydration.extensions.toDbReminder
import app.settings.AppSettings
import com.dorvetor.drinkwater.ui.reminder.settingmanualreminder.ManualViewModel

class UpdateScheduleAction(
    private val manualViewModel: ManualViewModel,
    private val schedule: ScheduleManualItem,
    private val shouldRefresh: Boolean
) {
    suspend fun run() {
        manualViewModel.repository
            .updateSchedule(schedule.toDbReminder())

        // When shouldRefresh is false, the current list stays as it is, but saveLive is still
        // posted.
        if (shouldRefresh)
            manualViewModel.refreshData()

        manualViewModel.saveLive.postValue(AppSettings.INSTANCE.reminderSetting.notificationMode)
    }
}
