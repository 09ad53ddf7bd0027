/*
 * Fills reminderTimesLive with the reminder list for the home screen. Outside manual mode it posts
 * the alarm manager's automatic times. In manual mode it builds the list from today's stored
 * schedules and puts the day's drink record first when one exists.
 */
package app.home

import app.drink.view.ReminderItem
import app.model.catalog.ReminderInfo
import app.model.catalog.Weekday
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.toUiReminder
import app.settings.AppSettings
import app.settings.ReminderTimeMode
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import java.util.Calendar

internal suspend fun loadReminderTimesCoroutine(viewModel: HomeViewModel) {
    val settings = AppSettings.INSTANCE.reminderSetting
    // Any mode other than MANUAL takes the automatic path and returns early.
    if (settings.timeMode != ReminderTimeMode.MANUAL) {
        val drinkList = viewModel.repository.mAlarmDBManager.getReminderAutoTime()
        viewModel.reminderTimesLive.postValue(drinkList)
        return
    }

    // Manual mode: today's remaining active schedules, preceded by the last drink of the day
    val today = Calendar.getInstance()
    val lastDrinkDb = viewModel.repository.mAppDatabase.dao.getDrinkInfoByDate(today.formatDate("yyyy-MM-dd"))
    val schedules = viewModel.repository.mAppDatabase.dao
        .getAllSchedules().filter { it.active }
        .filter { it.weekdays.days.contains(Weekday.Companion.fromDayOfWeek(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) }
        .map { it.toUiReminder() }
        .filter { it.time.toMinutes() > today.get(Calendar.HOUR_OF_DAY) * 60 + today.get(Calendar.MINUTE) }
        .sorted().toMutableList()
    if (lastDrinkDb != null) {
        // The schedules are copied into a ReminderItem list so that the ReminderInfo can be
        // inserted at index 0.
        val drinkList = ArrayList<ReminderItem>(schedules)
        val lastDrink = ReminderInfo(
            lastDrinkDb.id,
            lastDrinkDb.time,
            lastDrinkDb.imageCup
        )
        drinkList.add(0, lastDrink)
        viewModel.reminderTimesLive.postValue(drinkList)
    } else {
        viewModel.reminderTimesLive.postValue(schedules)
    }
}
