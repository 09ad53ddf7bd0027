/*
 * Loads every water category through Room and maps each row to a CatalogItem. It then chooses and
 * highlights the selected row, appends the add entry, and posts the list as a success Resource.
 */
package app.mitarel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.HydrationDaoImpl
import app.db.query.QueryItemsCallable
import app.model.catalog.AbstractListItem
import app.model.catalog.CatalogItem
import app.resource.Resource
import app.water.core.feature.hydration.extensions.toUiProfile
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel

/**
 * Reloads every category into drinksLiveData. The selected category stays selected if it still
 * exists; otherwise categoryId, or with none the last row, is selected. The add entry goes last.
 */
class RefreshDataContinuation(
    val viewModel: MitaRelViewModel,
    val categoryId: Int?
) {
    suspend fun run() {
        val nextId = categoryId ?: viewModel.defaultId
        val list = (viewModel.repository.database.getDao() as HydrationDaoImpl).let {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM water_category", 0)
            CoroutinesRoom.execute(it.database, false, QueryItemsCallable(it, query))
        }.map { it.toUiProfile() }.toMutableList()
        // Matches by id because the rows are new objects, so the old selection is replaced by its
        // fresh copy.
        val sameLast = viewModel.selectedDrink?.run { list.find { it.id == this.id } }

        // When the requested id is missing, the first row is chosen; when the default id is
        // missing, the last row is chosen. With no categories, nothing is selected and the list
        // holds only the add entry.
        viewModel.selectedDrink = sameLast ?: list.find { it.id == nextId }
            ?: (if (nextId != viewModel.defaultId) list.firstOrNull() else list.lastOrNull())
        viewModel.selectedDrink?.isHighlighted = true

        val addItem = CatalogItem()
        addItem.type = AbstractListItem.AddMode.ADD
        // Appended after selection, so the add entry is not a candidate; postValue lets run finish
        // on any thread.
        list.add(addItem)

        viewModel.drinksLiveData.postValue(Resource.factory.success(list))
    }
}
