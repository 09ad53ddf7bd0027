/*
 * Loads every drink category with its drinks from the Room database and flattens them into one
 * list for the drink picker. refreshData runs the query inside launchIo, keeps categories that
 * have drinks and a UI profile, builds a CategoryItems for each, then posts them in
 * header-then-drinks order as a success Resource on drinks.
 */
package com.dorvetor.drinkwater.ui.choosedrink

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ui.choosedrink.ChooseDrinkRepository
import app.water.shared.data.livedata.SingleLiveEvent
import app.resource.Resource
import app.database.converter.WaterUnit
import app.db.query.QueryItemsWithChildrenCallable
import app.water.core.feature.hydration.extensions.launchIo
import app.water.core.feature.hydration.extensions.toUiProfile
import app.model.catalog.AbstractListItem
import app.model.catalog.CatalogDrink
import app.model.catalog.CategoryItems
import app.model.catalog.DefaultListItem
import com.dorvetor.drinkwater.ui.base.BaseViewModel

class ChooseDrinkViewModel(val mRepository: ChooseDrinkRepository) :
    BaseViewModel() {

    private val _drinks = SingleLiveEvent<Resource<List<AbstractListItem>>>()
    val drinks: LiveData<Resource<List<AbstractListItem>>> = _drinks

    fun refreshData() {
        launchIo {
            val dao = mRepository.mAppDatabase.dao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM water_category", 0)
            val result = CoroutinesRoom.execute(dao.database, false, QueryItemsWithChildrenCallable(dao, query)).filter {
                // Categories whose item list is null or empty are dropped here, which is what
                // keeps the later items!! from throwing.
                !it.items.isNullOrEmpty()
            }.filter {
                !it.items.isNullOrEmpty()
            }.mapNotNull {
                // A null category or a null UI profile drops the whole entry through mapNotNull.
                it.category?.toUiProfile()?.run {
                    CategoryItems(this,
                        it.items!!.map {
                            // Unqualified capacityMl resolves to the category's UI profile, the
                            // receiver of run, so every drink in one category gets the same
                            // volume.
                            val volume = capacityMl
                            // capacities in millilitres and in fluid ounces
                            CatalogDrink(
                                it.id,
                                it.name,
                                it.description,
                                if (WaterUnit.ML == WaterUnit.ML) it.capacityMl else it.capacityFlOz,
                                if (WaterUnit.FL_OZ == WaterUnit.ML) it.capacityMl else it.capacityFlOz,
                                it.image,
                                it.categoryId,
                                it.isDefault,
                                it.isActive,
                                volume,
                                false
                            )
                        })
                }
            }.mapIndexed { index, item ->
                buildList<AbstractListItem> {
                    // A DefaultListItem goes just before the second category's header: categories
                    // A, B, C give A, A's drinks, the default item, B, B's drinks, C, C's drinks,
                    // while a single category gets none.
                    if (index == 1) {
                        add(DefaultListItem())
                    }
                    add(item.waterCategory)
                    addAll(item.waterItems)
                }
            }.flatten()
            _drinks.postValue(Resource.factory.success(result))
        }
    }
}
