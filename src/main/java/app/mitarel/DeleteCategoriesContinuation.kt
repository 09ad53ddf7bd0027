/*
 * Deletes every listed category by its id through the repository, then asks the view model to
 * refresh its data.
 */
package app.mitarel

import app.model.catalog.CatalogItem
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel

class DeleteCategoriesContinuation(
    val viewModel: MitaRelViewModel,
    val categories: List<CatalogItem>
) {
    suspend fun run() {
        viewModel.repository.deleteCategories(categories.map { it.id })
        viewModel.refreshData()
    }
}
