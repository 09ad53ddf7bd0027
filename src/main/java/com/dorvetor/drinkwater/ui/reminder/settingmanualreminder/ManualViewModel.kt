/*
 * Loads and saves manual reminder schedules. `refreshData` reads every stored schedule, converts
 * each one with `toUiReminder`, sorts the result and posts it. `saveScheduleItem` hands the item
 * and the reload flag to `UpdateScheduleAction` on an IO coroutine. `saveLive` is not posted here.
 */
package com.dorvetor.drinkwater.ui.reminder.settingmanualreminder

import androidx.lifecycle.MutableLiveData
import app.model.catalog.ScheduleManualItem
import app.water.core.feature.hydration.extensions.launchIo
import app.water.core.feature.hydration.extensions.toUiReminder
import app.settings.ReminderChannel
import app.reminder.manual.ManualRepository
import app.reminder.manual.UpdateScheduleAction
import com.dorvetor.drinkwater.ui.base.BaseViewModel
import java.util.Collections

class ManualViewModel(
    val repository: ManualRepository
) : BaseViewModel() {

    var scheduleItemsLive = MutableLiveData<List<ScheduleManualItem>>()
    var saveLive = MutableLiveData<ReminderChannel>()

    /**
     * shouldRefresh defaults to true. Pass false to save the item without reloading the list.
     */
    fun saveScheduleItem(scheduleItem: ScheduleManualItem, shouldRefresh: Boolean = true) {
        launchIo { UpdateScheduleAction(this, scheduleItem, shouldRefresh).run() }
    }

    fun refreshData() {
        launchIo {
            val data = repository.mAppDatabase.dao.getAllSchedules()
                .map { it.toUiReminder() }
            // Sorts the mapped list in place by the items' own `Comparable` order, so
            // `ScheduleManualItem` must be comparable.
            Collections.sort(data)
            scheduleItemsLive.postValue(data)
        }
    }
}
