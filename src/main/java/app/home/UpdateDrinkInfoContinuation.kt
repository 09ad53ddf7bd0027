package app.home

import app.model.catalog.DrinkInfo
import app.resource.extension.toDbIntake
import com.dorvetor.drinkwater.ui.home.HomeViewModel

/**
 * Stores the drink, then reloads with progress shown so the entry appears.
 */
private suspend fun HomeViewModel.updateDrinkInfo(drinkInfo: DrinkInfo) {
    val item = drinkInfo.toDbIntake()
    repository.insertDrinkInfo(item)
    reload(true)
}
