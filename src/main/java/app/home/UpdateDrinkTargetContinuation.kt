package app.home

import app.model.catalog.DrinkTarget
import app.resource.extension.toDbSettings
import com.dorvetor.drinkwater.ui.home.HomeViewModel

/**
 * Saves the converted target, then reloads so the view reads the stored values.
 */
private suspend fun HomeViewModel.updateDrinkTarget(drinkTarget: DrinkTarget) {
    repository.mAppDatabase.drinkDao.saveDrinkTarget(drinkTarget.toDbSettings())
    reload()
}
