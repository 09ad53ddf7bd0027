/*
 * Rebuilds the home screen content for viewModel.selectedDate and posts it through LiveData. It
 * posts the date, refreshes recent drinks, and loads the target and the sorted intake list. When
 * the date is today it appends an alarm row. It then posts everything as one success Resource
 * carrying the caller's flags, followed by the notification mode.
 */
package app.home

import app.model.catalog.ListItemBase
import app.model.catalog.ListItemBase.ItemKind
import app.resource.Resource
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.isSameDate
import app.water.core.feature.hydration.extensions.toTimeOfDay
import app.settings.AppSettings
import app.settings.ReminderChannel
import app.settings.ReminderTimeMode
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import java.util.ArrayList
import java.util.Calendar

internal suspend fun refreshDataCoroutine(
    viewModel: HomeViewModel,
    refreshAll: Boolean,
    showLoading: Boolean,
    notifyWhenDone: Boolean
) {
    viewModel.calendarLive.postValue(viewModel.selectedDate)
    viewModel.refreshRecent()
    val drinkTarget = viewModel.repository.getDrinkTarget(viewModel.selectedDate)
    val list = viewModel.repository.getListDrinkInfo(
        viewModel.selectedDate.formatDate("yyyy-MM-dd")
    ).sorted()
    // The list is widened to ListItemBase so the alarm row types can be appended after the intake
    // items.
    val newList = ArrayList<ListItemBase>(list)
    val currentDay = Calendar.getInstance()

    // Only today's list gets the alarm row
    if (viewModel.selectedDate.formatDate("yyyy-MM-dd") ==
        currentDay.formatDate("yyyy-MM-dd")
    ) {
        val settings = AppSettings.INSTANCE.reminderSetting
        if (settings.notificationMode == ReminderChannel.OFF) {
            val alarmOff = RefreshDataAlarmOff().apply {
                label = ""
                type = ItemKind.ALARM
                // The condition is true inside this branch, so the off row is always selected.
                isSelected = settings.notificationMode == ReminderChannel.OFF
            }
            newList.add(alarmOff)
        } else {
            // AUTO mode asks for the automatic next time; every other mode uses the manual
            // schedule.
            val nextNotify = if (settings.timeMode == ReminderTimeMode.AUTO)
                viewModel.repository.mAlarmDBManager.getNextTimeAuto(currentDay)
            else viewModel.repository.mAlarmDBManager.getNextTimeManual(currentDay)
            // If the next notification falls on a later day, time is null and the label is empty;
            // a next time of tomorrow 08:00 shows nothing.
            val time = if (nextNotify.isSameDate(
                    currentDay,
                    "yyyy-MM-dd"
                )
            ) nextNotify.toTimeOfDay() else null
            val alarmTime = RefreshDataAlarmTime().apply {
                label = time?.format() ?: ""
                type = ItemKind.ALARM
                // The mode is never OFF in this branch, so this row is never selected.
                isSelected = settings.notificationMode == ReminderChannel.OFF
            }
            newList.add(alarmTime)
        }
    }

    viewModel.drinkContentLive.postValue(
        Resource.factory.success(
            HomeViewModel.HomeDrinkContent(
                drinkTarget = drinkTarget,
                items = newList,
                forceRefresh = refreshAll,
                showLoadingDialog = showLoading,
                notifyWhenDone = notifyWhenDone,
                selectedDate = viewModel.selectedDate
            )
        )
    )

    viewModel.notificationModeLive.postValue(AppSettings.INSTANCE.reminderSetting.notificationMode)
    // scrollToEndLive is posted only when a loading dialog was requested.
    if (showLoading) viewModel.scrollToEndLive.postValue(true)
}
