/*
 * Holds the home screen's state in LiveData fields and reloads it off the main thread. `refresh`
 * starts an IO coroutine that passes this view model and its flags to `refreshDataCoroutine`.
 * `refreshRecent` posts the latest intake after converting it with `toUiIntake`.
 * `updateSelectedDate` changes the date in place and then calls `refresh`. `HomeDrinkContent`
 * groups a drink target, list items, the three refresh flags and a date into one value that
 * `drinkContentLive` can carry.
 */
package com.dorvetor.drinkwater.ui.home

import app.resource.Resource
import app.model.catalog.DrinkInfo
import app.model.catalog.DrinkTarget
import app.model.catalog.ListItemBase
import app.water.core.feature.hydration.extensions.launchIo
import app.water.core.feature.hydration.extensions.toUiIntake
import app.settings.ReminderChannel
import app.settings.ReminderSetting
import app.home.HomeRepository
import app.home.refreshDataCoroutine
import androidx.lifecycle.MutableLiveData
import app.drink.view.ReminderItem
import com.dorvetor.drinkwater.ui.base.BaseViewModel
import java.util.Calendar

class HomeViewModel(val repository: HomeRepository) : BaseViewModel() {

    @JvmField
    var selectedDate: Calendar = Calendar.getInstance()

    @JvmField
    var reminderSettingLive = MutableLiveData<ReminderSetting>()
    @JvmField
    var drinkContentLive = MutableLiveData<Resource<HomeDrinkContent>>()
    @JvmField
    var recentDrinkLive = MutableLiveData<DrinkInfo>()
    @JvmField
    var hasRecentDrinkLive = MutableLiveData<Boolean>()
    @JvmField
    var reminderTimesLive = MutableLiveData<List<ReminderItem>>()
    @JvmField
    var notificationModeLive = MutableLiveData<ReminderChannel>()
    @JvmField
    var calendarLive = MutableLiveData<Calendar>()
    @JvmField
    var scrollToEndLive = MutableLiveData<Boolean>()

    /**
     * Generates Java overloads, so Java callers can omit trailing arguments and get the defaults.
     */
    @JvmOverloads
    fun refresh(
        forceRefresh: Boolean = false,
        notifyWhenDone: Boolean = false,
        showLoading: Boolean = true
    ) {
        launchIo {
            // The flags are passed as `forceRefresh`, `showLoading`, `notifyWhenDone`, which is
            // not the order of this method's own parameters.
            refreshDataCoroutine(
                this,
                forceRefresh,
                showLoading,
                notifyWhenDone,
            )
        }
    }

    /**
     * Posts only when a recent intake exists. If there is none, recentDrinkLive keeps its previous
     * value and is not cleared.
     */
    suspend fun refreshRecent() {
        val recent = repository.getRecentDrinkInfo()?.toUiIntake()
        if (recent != null) {
            recentDrinkLive.postValue(recent)
        }
    }

    fun updateSelectedDate(date: Calendar) {
        // Only year, month and day are copied, so `selectedDate` stays the same object and keeps
        // its own time of day. Later changes to `date` do not affect it.
        selectedDate[Calendar.YEAR] = date[Calendar.YEAR]
        selectedDate[Calendar.MONTH] = date[Calendar.MONTH]
        selectedDate[Calendar.DAY_OF_MONTH] = date[Calendar.DAY_OF_MONTH]
        // Runs with the defaults: no forced refresh, no notification, and loading shown.
        refresh()
    }

    class HomeDrinkContent(
        @JvmField
        var drinkTarget: DrinkTarget,
        @JvmField
        var items: List<ListItemBase>,
        @JvmField
        var forceRefresh: Boolean,
        @JvmField
        var showLoadingDialog: Boolean,
        @JvmField
        var notifyWhenDone: Boolean,
        @JvmField
        var selectedDate: Calendar
    )
}
