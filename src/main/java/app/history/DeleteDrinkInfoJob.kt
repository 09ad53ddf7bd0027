package app.history

import androidx.room.CoroutinesRoom
import app.db.query.HydrationDaoImpl
import app.db.query.UpdateTagCallable
import app.model.catalog.DrinkInfo
import app.resource.toDbIntake
import com.dorvetor.drinkwater.ui.history.HistoryViewModel

class DeleteDrinkInfoJob(
  private val model: HistoryViewModel,
  private val drinkInfo: DrinkInfo
) {
  suspend fun run() {
    val repository = model.getIRepository()
    val intake = drinkInfo.toDbIntake()
    val dao = repository.dao as HydrationDaoImpl
    // Applies UpdateTagCallable to the item's database form in a Room transaction; the refresh
    // runs only after that write completes.
    CoroutinesRoom.execute(dao.database, true, UpdateTagCallable(dao, intake))
    model.actionRefreshData()
  }
}
