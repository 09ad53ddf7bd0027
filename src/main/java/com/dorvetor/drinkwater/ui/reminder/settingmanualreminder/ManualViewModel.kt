package com.dorvetor.drinkwater.ui.reminder.settingmanualreminder

import androidx.lifecycle.MutableLiveData
import app.model.catalog.ScheduleManualItem
import app.drink.water.data.local.util.launchIo
import app.drink.water.data.local.util.toUiReminder
import app.settings.ReminderChannel
import app.drink.water.feature.live.LiveValue
import app.reminder.manual.ManualRepository
import app.reminder.manual.UpdateScheduleAction
import com.dorvetor.drinkwater.ui.base.BaseViewModel
import java.util.Collections

class ManualViewModel(
    private val mRepository: ManualRepository
) : BaseViewModel() {

    var scheduleItemsLive = MutableLiveData<List<ScheduleManualItem>>()
    var saveLive = LiveValue<ReminderChannel>()

    /**
     * vibrate defaults to true. Pass false to save the item without vibration.
     */
    fun saveScheduleItem(scheduleItem: ScheduleManualItem, vibrate: Boolean = true) {
        launchIo(UpdateScheduleAction(this, scheduleItem, vibrate, null))
    }

    fun refreshData() {
        launchIo {
            val data = mRepository.database.getDao().getAllSchedules()
                .map { it.toUiReminder() }
            // Sorts in place by ScheduleManualItem's natural ordering before posting, so observers
            // always receive the schedules ordered.
            Collections.sort(data)
            scheduleItemsLive.postValue(data)
        }
    }
}
