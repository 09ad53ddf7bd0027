/*
 * Deletes catalog drinks from the database, making one DAO call per drink in list order. An empty
 * list makes no calls.
 */
package app.ui.choosedrink

import app.data.water.db.WaterItem
import app.database.converter.WaterUnit
import app.model.catalog.CatalogDrink
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase

class ChooseDrinkRepository(val mAppDatabase: AppDatabase) {
    suspend fun deleteWaterItems(items: List<CatalogDrink>) {
        for (item in items) {
            // The deletion takes a WaterItem, so each drink is rebuilt as one. Its volume is
            // converted into both millilitres and fluid ounces to fill that item's two volume
            // fields.
            mAppDatabase.getDao().deleteWaterItem(
                WaterItem(
                    item.id,
                    item.name,
                    item.description,
                    item.volumeIn(WaterUnit.ML),
                    item.volumeIn(WaterUnit.FL_OZ),
                    item.image,
                    item.sortOrder,
                    item.isFavorite,
                    item.isCustom
                )
            )
        }
    }
}
