/*
 * Saves a category row built from the given fields, then reloads all water_category rows, picks
 * and highlights one entry as the selected drink, appends an add-mode entry and posts the list to
 * drinksLiveData. The insert returns before selectedDrink is cleared and the reload starts, so the
 * reloaded list contains the saved row.
 */
package app.mitarel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.water.db.WaterCategory
import app.db.query.HydrationDaoImpl
import app.db.query.InsertItemCallable
import app.db.query.QueryItemsCallable
import app.water.core.feature.hydration.extensions.launchIo
import app.water.core.feature.hydration.extensions.toUiProfile
import app.model.catalog.AbstractListItem
import app.model.catalog.CatalogItem
import app.resource.Resource
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel

class CreateCategoryContinuation(
    val viewModel: MitaRelViewModel,
    val categoryId: Int?,
    val name: String,
    val hydration: Int,
    val icon: String
) {
    suspend fun run() {
        // A null categoryId is passed as 0; the other literal arguments are the same for every
        // category saved here.
        val category = WaterCategory(
            categoryId ?: 0,
            name,
            "",
            hydration.toDouble(),
            icon,
            "",
            false,
            true
        )

        (viewModel.repository.database.dao as HydrationDaoImpl).let {
            CoroutinesRoom.execute(it.database, true, InsertItemCallable(it, category))
        }
        viewModel.selectedDrink = null

        // Example: categoryId 7 gives nextId 7, while a null categoryId gives viewModel.defaultId.
        val nextId = categoryId ?: viewModel.defaultId

        launchIo {
            val list = (viewModel.repository.database.dao as HydrationDaoImpl).let {
                val query = RoomSQLiteQuery.acquire("SELECT * FROM water_category", 0)
                CoroutinesRoom.execute(it.database, false, QueryItemsCallable(it, query))
            }.map { it.toUiProfile() }.toMutableList()
            val sameLast = viewModel.selectedDrink?.run { list.find { it.id == this.id } }

            if (sameLast != null) {
                viewModel.selectedDrink = sameLast
            } else {
                // If no row has nextId, a nextId other than defaultId falls back to the first row
                // and defaultId falls back to the last; an empty list leaves selectedDrink null,
                // so nothing is highlighted.
                viewModel.selectedDrink = list.find { it.id == nextId }
                    ?: (if (nextId != viewModel.defaultId) list.firstOrNull() else list.lastOrNull())
            }

            viewModel.selectedDrink?.isHighlighted = true

            val addItem = CatalogItem()
            addItem.type = AbstractListItem.AddMode.ADD
            list.add(addItem)

            viewModel.drinksLiveData.postValue(Resource.factory.success(list))
        }
    }
}
