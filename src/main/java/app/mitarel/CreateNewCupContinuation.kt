/*
 * Inserts one WaterItem in a Room transaction, linked to categoryId and holding both the
 * millilitre and fluid-ounce capacities, then reports success through saveStatus.
 */
package app.mitarel

import androidx.room.CoroutinesRoom
import app.database.converter.WaterUnit
import app.data.water.db.WaterItem
import app.db.query.HydrationDaoImpl
import app.db.query.InsertChildItemCallable
import app.resource.Resource
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel

class CreateNewCupContinuation(
    val viewModel: MitaRelViewModel,
    val categoryId: Int,
    val name: String,
    val imagePath: String,
    val type: WaterUnit,
    val capacityMl: Double,
    val capacityFlOz: Double
) {
    suspend fun run() {
        (viewModel.repository.database.dao as HydrationDaoImpl).let {
            CoroutinesRoom.execute(
                it.database,
                true,
                InsertChildItemCallable(
                    it,
                    WaterItem(
                        name,
                        "",
                        capacityMl,
                        capacityFlOz,
                        imagePath,
                        categoryId,
                        false,
                        true
                    )
                )
            )
        }

        // Posted only after the insert returns; if the cast or the insert throws, run exits before
        // this line and no status is posted.
        viewModel.saveStatus.postValue(Resource.factory.success(true))
    }
}
