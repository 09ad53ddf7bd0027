/*
 * Saves an edited drink through the repository's insert, then refreshes the home screen with
 * loading shown.
 */
package app.home

import app.model.catalog.DrinkInfo
import app.water.core.feature.hydration.extensions.toDbIntake
import com.dorvetor.drinkwater.ui.home.HomeViewModel

suspend fun HomeViewModel.updateDrinkInfo(drinkInfo: DrinkInfo) {
    val item = drinkInfo.toDbIntake()
    repository.insertDrinkInfo(item)
    refresh(showLoading = true)
}
