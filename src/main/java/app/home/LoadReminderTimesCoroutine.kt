package app.home

import app.model.catalog.ReminderInfo
import app.model.catalog.Weekday
import app.resource.formatDate
import app.resource.toUiReminder
import app.settings.AppSettings
import app.settings.ReminderTimeMode
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import java.util.Calendar

internal suspend fun loadReminderTimesCoroutine(viewModel: HomeViewModel) {
    val settings = AppSettings.reminderSetting
    // Outside manual mode, times come straight from the alarm manager with no last-drink row.
    if (settings.timeMode != ReminderTimeMode.MANUAL) {
        val drinkList = viewModel.repository.alarmManager.getReminderTimes()
        viewModel.drinkListLive.postValue(drinkList)
        return
    }

    // Manual mode: today's remaining active schedules, preceded by the last drink of the day
    val today = Calendar.getInstance()
    val lastDrinkDb = viewModel.repository.database.hydrationDao().getDrinkInfoByDate(today.formatDate("yyyy-MM-dd"))
    val schedules = viewModel.repository.database.hydrationDao()
        .getAllSchedules().filter { it.active }
        .filter { it.days.weekdays.contains(Weekday.fromCalendarDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) }
        .map { it.toUiReminder() }
        .filter { it.time.toMinutes() > today.get(Calendar.HOUR_OF_DAY) * 60 + today.get(Calendar.MINUTE) }
        .sorted().toMutableList()
    if (lastDrinkDb != null) {
        val drinkList = ArrayList(schedules)
        val lastDrink = ReminderInfo(
            id = lastDrinkDb.id,
            time = lastDrinkDb.time,
            drawable = lastDrinkDb.imageCup
        )
        // The day's last drink goes first, ahead of the sorted remaining schedules.
        drinkList.add(0, lastDrink)
        viewModel.drinkListLive.postValue(drinkList)
    } else {
        viewModel.drinkListLive.postValue(schedules)
    }
}
