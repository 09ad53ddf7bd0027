/*
 * Deletes one category by its id through the repository and then asks the view model to refresh.
 */
package app.mitarel

import app.model.catalog.CatalogItem
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel

class DeleteCategoryContinuation(
    val viewModel: MitaRelViewModel,
    val category: CatalogItem
) {
    suspend fun run() {
        viewModel.repository.deleteCategory(category.id)
        viewModel.refreshData()
    }
}
