/*
 * Adds a new drink entry that copies the cup, capacities, hydration and description of the record
 * from repository.getRecentDrinkInfo(). It dates the entry on selectedDate at the current clock
 * time, then refreshes with loading shown. hasRecentDrinkLive tells observers whether such a
 * record existed.
 */
package app.home

import app.database.entity.DrinkInfoEntity
import app.water.core.feature.hydration.extensions.cloneCalendar
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.toTimeOfDay
import app.database.converter.WaterUnit
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import java.util.Calendar

suspend fun HomeViewModel.addNewDrinkInfoByRecent() {
    val recentInfo = repository.getRecentDrinkInfo()
    // With no earlier drink, only the flag is posted false; nothing is inserted or refreshed.
    if (recentInfo == null) {
        hasRecentDrinkLive.postValue(false)
        return
    } else {
        hasRecentDrinkLive.postValue(true)
    }
    val nowTime = Calendar.getInstance().toTimeOfDay()
    // Cloned so setting the hour and minute leaves selectedDate untouched; a clock of 14:05 gives
    // the selected day at 14:05.
    val drinkDate = selectedDate.cloneCalendar()
    drinkDate.set(Calendar.HOUR_OF_DAY, nowTime.hour)
    drinkDate.set(Calendar.MINUTE, nowTime.minute)
    val imageCup = recentInfo.imageCup
    val hydration = recentInfo.hydration
    val capacityMl = recentInfo.getCapacity(WaterUnit.ML)
    val capacityFlOz = recentInfo.getCapacity(WaterUnit.FL_OZ)
    val description = recentInfo.description
    val itemTime = Calendar.getInstance().toTimeOfDay()
    val item = DrinkInfoEntity(
        selectedDate.formatDate("yyyy-MM-dd"),
        itemTime,
        imageCup,
        capacityMl,
        capacityFlOz,
        description,
        hydration,
        drinkDate.timeInMillis
    )
    repository.insertDrinkInfo(item)
    refresh(showLoading = true)
}
