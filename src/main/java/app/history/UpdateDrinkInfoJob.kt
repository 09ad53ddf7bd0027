/*
 * Converts the DrinkInfo to a database intake and passes it to InsertTagCallable inside a Room
 * transaction. It then refreshes the history view model, which happens only after the
 * transaction's suspend call returns.
 */
package app.history

import androidx.room.CoroutinesRoom
import app.db.query.HydrationDaoImpl
import app.db.query.InsertTagCallable
import app.model.catalog.DrinkInfo
import app.water.core.feature.hydration.extensions.toDbIntake
import com.dorvetor.drinkwater.ui.history.HistoryViewModel

class UpdateDrinkInfoJob(
  private val model: HistoryViewModel,
  private val drinkInfo: DrinkInfo
) {
  suspend fun run() {
    val repository = model.mRepository
    val intake = drinkInfo.toDbIntake()
    val dao = repository.database.dao as HydrationDaoImpl
    // The cast fails at runtime if the DAO is any other implementation.
    CoroutinesRoom.execute(dao.database, true, InsertTagCallable(dao, intake))
    model.refreshData()
  }
}
