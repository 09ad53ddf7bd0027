/*
 * Records a catalog drink on the selected day at the current clock time. It stores the drink both
 * as an intake and as a recent-drink entry, then refreshes with the loading flag set.
 */
package app.home

import app.database.entity.DrinkInfoEntity
import app.database.entity.DrinkRecentEntity
import app.model.catalog.CatalogDrink
import app.water.core.feature.hydration.extensions.cloneCalendar
import app.water.core.feature.hydration.extensions.formatDate
import app.water.core.feature.hydration.extensions.toTimeOfDay
import app.database.converter.WaterUnit
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import java.util.Calendar

internal suspend fun saveNewDrinkInfoCoroutine(viewModel: HomeViewModel, drinkRecord: CatalogDrink) {
    val now = Calendar.getInstance().toTimeOfDay()

    // Only the hour and minute come from the clock; the other fields keep selectedDate's values.
    // For example, a selected date of yesterday 09:15:42 with the clock at 17:05 gives yesterday
    // 17:05:42.
    val savedDate = viewModel.selectedDate.cloneCalendar()
        .apply {
            set(Calendar.HOUR_OF_DAY, now.hour)
            set(Calendar.MINUTE, now.minute)
        }
    val time = Calendar.getInstance().toTimeOfDay()
    val drinkInfoDB = DrinkInfoEntity(
        viewModel.selectedDate.formatDate("yyyy-MM-dd"),
        time,
        drinkRecord.image,
        drinkRecord.volumeIn(WaterUnit.ML),
        drinkRecord.volumeIn(WaterUnit.FL_OZ),
        "",
        drinkRecord.defaultVolume,
        savedDate.timeInMillis
    )
    viewModel.repository.insertDrinkInfo(drinkInfoDB)
    // The recent entry reuses the intake's date, cup, volumes, hydration, description and
    // timestamp.
    viewModel.repository.mAppDatabase.dao.insertDrinkRecent(
        DrinkRecentEntity(
            1,
            drinkInfoDB.date,
            time,
            drinkInfoDB.imageCup,
            drinkInfoDB.capacityMl,
            drinkInfoDB.capacityFlOz,
            drinkInfoDB.hydration,
            drinkInfoDB.description,
            drinkInfoDB.timestamp
        )
    )
    viewModel.refresh(showLoading = true)
}
