/*
 * Writes an edited daily target straight to the DAO, not through repository methods, then
 * refreshes.
 */
package app.home

import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.toDbSettings
import com.dorvetor.drinkwater.ui.home.HomeViewModel

suspend fun HomeViewModel.updateDrinkTarget(drinkTarget: DrinkTarget) {
    repository.mAppDatabase.dao.saveDrinkTarget(drinkTarget.toDbSettings())
    refresh()
}
