/*
 * Converts the DrinkInfo to a database intake and passes it to UpdateTagCallable inside a Room
 * transaction. It then refreshes the history view model, which happens only after the
 * transaction's suspend call returns.
 */
package app.history

import androidx.room.CoroutinesRoom
import app.db.query.HydrationDaoImpl
import app.db.query.UpdateTagCallable
import app.model.catalog.DrinkInfo
import app.water.core.feature.hydration.extensions.toDbIntake
import com.dorvetor.drinkwater.ui.history.HistoryViewModel

class DeleteDrinkInfoJob(
  private val model: HistoryViewModel,
  private val drinkInfo: DrinkInfo
) {
  suspend fun run() {
    val repository = model.mRepository
    val intake = drinkInfo.toDbIntake()
    val dao = repository.database.dao as HydrationDaoImpl
    // The true flag tells Room to run the callable in a transaction.
    CoroutinesRoom.execute(dao.database, true, UpdateTagCallable(dao, intake))
    model.refreshData()
  }
}
