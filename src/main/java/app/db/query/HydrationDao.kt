/*
 * Declares the suspending database calls for drink targets, drink records, daily summaries,
 * schedules and the latest drink. It also declares the inserts and deletes of drink and water
 * items.
 */
package app.db.query

import app.data.water.db.WaterItem
import app.database.entity.DrinkInfoEntity
import app.database.entity.DrinkRecentEntity
import app.database.schedule.ScheduleEntity
import app.database.target.DrinkTargetEntity

/**
 * The suspend queries of ItemDao, declared in Kotlin so that callers suspend on them.
 * HydrationDaoImpl implements them by hand.
 */
interface HydrationDao {
    suspend fun getSummariesMatching(date: String?): List<DailyStat>
    /**
     * Single-row reads are typed nullable, so callers must handle a missing row; the list reads
     * return a List instead.
     */
    suspend fun getTargetByDate(date: String?): DrinkTargetEntity?
    suspend fun getTargetsMatching(date: String): List<DrinkTargetEntity>
    suspend fun getInfosByDate(date: String?): List<DrinkInfoEntity>
    suspend fun getAllSchedules(): List<ScheduleEntity>
    suspend fun getSummaryByDate(date: String): DailyStat?
    suspend fun getDrinkInfoByDate(date: String): DrinkInfoEntity?
    suspend fun getLastDrinkInfo(): DrinkRecentEntity?
    suspend fun saveDrinkTarget(drinkTarget: DrinkTargetEntity)
    /**
     * The writes return nothing, so a caller learns of a failure only through a thrown exception.
     */
    suspend fun insertDrinkInfo(drinkInfo: DrinkInfoEntity)
    suspend fun insertDrinkRecent(drinkRecent: DrinkRecentEntity)
    suspend fun deleteDrinkInfo(drinkInfo: DrinkInfoEntity)
    suspend fun deleteWaterItem(waterItem: WaterItem)
}
