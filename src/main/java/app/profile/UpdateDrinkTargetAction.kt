/*
 * Converts the drink target into a settings entity and inserts it with InsertRecordCallable inside
 * a Room write transaction, then reloads the profile data for the target's date.
 */
package app.profile

import androidx.room.CoroutinesRoom
import app.db.query.HydrationDaoImpl
import app.db.query.InsertRecordCallable
import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.toDbSettings
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel

class UpdateDrinkTargetAction(
    private val profileViewModel: ProfileViewModel,
    private val drinkTarget: DrinkTarget
) {
    suspend fun run() {
        profileViewModel.repository.apply {
            val settingEntity = this@UpdateDrinkTargetAction.drinkTarget.toDbSettings()
            val dao = database.getDao() as HydrationDaoImpl
            // Passing true makes Room run the callable in a write transaction, and the refresh
            // runs only after it returns.
            CoroutinesRoom.execute(dao.database, true, InsertRecordCallable(dao, settingEntity))
        }
        profileViewModel.refreshData(drinkTarget.date)
    }
}
