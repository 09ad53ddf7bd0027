/*
 * Reads the drink target for the given date from the repository, then hands it to the updateUi
 * callback inside launchMain.
 */
package app.home

import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.launchMain
import com.dorvetor.drinkwater.ui.home.HomeViewModel
import java.util.Calendar

internal suspend fun getDrinkTargetCoroutine(
    viewModel: HomeViewModel,
    date: Calendar,
    updateUi: (drinkTarget: DrinkTarget) -> Unit
) {
    val target = viewModel.repository.getDrinkTarget(date)
    launchMain { updateUi.invoke(target) }
}
