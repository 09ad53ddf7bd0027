/*
 * Deletes the given drinks through the view model's repository, then asks the view model to
 * refresh its data.
 */
package app.ui.choosedrink

import app.model.catalog.CatalogDrink
import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel

class DeleteWaterItemsCoroutine(val viewModel: ChooseDrinkViewModel, val items: List<CatalogDrink>) {
    suspend operator fun invoke() {
        viewModel.mRepository.deleteWaterItems(items)
        viewModel.refreshData()
    }
}
