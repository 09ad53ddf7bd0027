/*
 * Deletes categories by id by running DeleteRecordByIdCallable and then DeleteTagByIdCallable on
 * the HydrationDaoImpl behind database.dao.
 */
package app.mitarel

import androidx.room.CoroutinesRoom
import app.db.query.DeleteRecordByIdCallable
import app.db.query.DeleteTagByIdCallable
import app.db.query.HydrationDaoImpl
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase

class MitaRelRepository constructor(
    val database: AppDatabase
) {

    /**
     * Each callable runs in its own transaction, so if the second one throws, the first deletion
     * stays committed.
     */
    suspend fun deleteCategory(categoryId: Int) {
        (database.dao as HydrationDaoImpl).let { CoroutinesRoom.execute(it.database, true, DeleteRecordByIdCallable(it, categoryId)) }
        (database.dao as HydrationDaoImpl).let { CoroutinesRoom.execute(it.database, true, DeleteTagByIdCallable(it, categoryId)) }
    }

    suspend fun deleteCategories(list: List<Int>) {
        // Ids are handled in list order, and an empty list makes no database call; a dao that is
        // not a HydrationDaoImpl throws at the cast.
        list.forEach { id ->
            (database.dao as HydrationDaoImpl).let { CoroutinesRoom.execute(it.database, true, DeleteRecordByIdCallable(it, id)) }
            (database.dao as HydrationDaoImpl).let { CoroutinesRoom.execute(it.database, true, DeleteTagByIdCallable(it, id)) }
        }
    }

}
