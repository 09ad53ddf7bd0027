package app.home

import app.model.catalog.DrinkInfo
import app.resource.toDbIntake
import com.dorvetor.drinkwater.ui.home.HomeViewModel

/**
 * Deletes before refreshing so the reloaded list no longer holds the row.
 */
internal suspend fun deleteDrinkInfoCoroutine(viewModel: HomeViewModel, drinkInfo: DrinkInfo, refresh: Boolean) {
    viewModel.repository.database.hydrationDao().deleteDrinkInfo(drinkInfo.toDbIntake())
    viewModel.refreshData(notifyWhenDone = refresh)
}
