package com.dorvetor.drinkwater.ui.home

import app.resource.Resource
import app.model.catalog.DrinkInfo
import app.model.catalog.DrinkTarget
import app.model.catalog.ListItemBase
import app.drink.water.data.local.util.launchIo
import app.drink.water.data.local.util.toUiIntake
import app.settings.ReminderChannel
import app.settings.ReminderSetting
import app.home.HomeRepository
import app.home.RefreshDataCoroutine
import app.drink.water.feature.live.LiveDataHolder
import app.drink.view.ReminderItem
import com.dorvetor.drinkwater.ui.base.BaseViewModel
import java.util.Calendar

class HomeViewModel(private val mRepository: HomeRepository) : BaseViewModel() {

    var selectedDate: Calendar = Calendar.getInstance()

    var drinkInfoLive = LiveDataHolder<ReminderSetting>()
    var dateLive = LiveDataHolder<Resource<HomeDrinkContent>>()
    var drinkTargetLive = LiveDataHolder<DrinkInfo>()
    var loadingLive = LiveDataHolder<Boolean>()
    var drinkListLive = LiveDataHolder<List<ReminderItem>>()
    var recentLive = LiveDataHolder<ReminderChannel>()
    var calendarLive = LiveDataHolder<Calendar>()
    var refreshLive = LiveDataHolder<Boolean>()

    fun refresh(
        forceRefresh: Boolean = false,
        notifyWhenDone: Boolean = false,
        showLoading: Boolean = true
    ) {
        // All loading runs on the IO dispatcher. postValue lets LiveData take results from that
        // background thread.
        launchIo(
            RefreshDataCoroutine(
                this,
                showLoading,
                notifyWhenDone,
                forceRefresh,
                null
            )
        )
    }

    /**
     * Posts only when a recent intake exists. If there is none, drinkTargetLive keeps its previous
     * value and is not cleared.
     */
    suspend fun refreshRecent() {
        val recent = mRepository.getRecentDrinkInfo()?.toUiIntake()
        if (recent != null) {
            drinkTargetLive.postValue(recent)
        }
    }

    /**
     * Only year, month and day are copied, so the hour and minute already in selectedDate stay,
     * and anyone holding this same Calendar sees the change.
     */
    fun updateSelectedDate(date: Calendar) {
        selectedDate[Calendar.YEAR] = date[Calendar.YEAR]
        selectedDate[Calendar.MONTH] = date[Calendar.MONTH]
        selectedDate[Calendar.DAY_OF_MONTH] = date[Calendar.DAY_OF_MONTH]
        // Reloads with the defaults: no forced refresh, no notification when done, and the loading
        // indicator shown.
        refresh()
    }

    class HomeDrinkContent(
        var drinkTarget: DrinkTarget,
        var listDrinkInfo: List<ListItemBase>,
        var isLoading: Boolean,
        var isEmpty: Boolean,
        var isToday: Boolean,
        var selectedDate: Calendar
    )
}
