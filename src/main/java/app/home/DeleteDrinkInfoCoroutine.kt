/*
 * Removes one drink record from the database, then refreshes the home view model, forwarding
 * refresh as its notifyWhenDone flag.
 */
package app.home

import app.model.catalog.DrinkInfo
import app.water.core.feature.hydration.extensions.toDbIntake
import com.dorvetor.drinkwater.ui.home.HomeViewModel

internal suspend fun deleteDrinkInfoCoroutine(viewModel: HomeViewModel, drinkInfo: DrinkInfo, refresh: Boolean) {
    viewModel.repository.mAppDatabase.dao.deleteDrinkInfo(drinkInfo.toDbIntake())
    viewModel.refresh(notifyWhenDone = refresh)
}
