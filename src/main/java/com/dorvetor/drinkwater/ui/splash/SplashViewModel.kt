/*
 * Seeds the database. `initSchedule` inserts sixteen hourly reminder schedules. `initWater` parses
 * the `json/db.json` asset with Gson and inserts each category followed by its items. Each row is
 * inserted through its own `CoroutinesRoom.execute` call, in a separate transaction. Ids come from
 * counters kept on the instance, so a second `initWater` call on the same object continues the
 * numbering instead of starting again at 1. `progressLive` is not posted here.
 */
package com.dorvetor.drinkwater.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.room.CoroutinesRoom
import app.data.json.CategoryWaterList
import app.db.query.HydrationDaoImpl
import app.db.query.InsertChildItemCallable
import app.db.query.InsertItemCallable
import app.db.query.InsertSettingCallable
import app.database.schedule.ScheduleEntity
import app.data.water.db.WaterCategory
import app.data.water.db.WaterItem
import app.model.catalog.CatalogWeek
import app.model.catalog.Weekday
import app.water.core.feature.hydration.extensions.mlToFlOz
import app.ui.AssetUtils
import app.ui.TimeOfDay
import com.google.gson.Gson
import com.dorvetor.drinkwater.MyApplication
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase
import com.dorvetor.drinkwater.ui.base.BaseViewModel

class SplashViewModel : BaseViewModel() {

    private var categoryIdCounter = 0
    private var waterIdCounter = 0

    @JvmField val progressLive = MutableLiveData<Int>()

    suspend fun initSchedule() {
        // One entry per hour from 8:00 to 23:00, active on every day of the week
        (8..23).forEach {
            val startTime = TimeOfDay(it, 0)
            val week = CatalogWeek()
            week.days.add(Weekday.MONDAY)
            week.days.add(Weekday.TUE)
            week.days.add(Weekday.WEB)
            week.days.add(Weekday.THU)
            week.days.add(Weekday.FRI)
            week.days.add(Weekday.SAT)
            week.days.add(Weekday.SUN)
            // The id is the hour plus one, so the 8:00 entry gets id 9 and the 23:00 entry gets id
            // 24.
            val scheduleEntity = ScheduleEntity(it.plus(1), startTime, true, week)
            // The DAO is fetched and cast on every pass. The cast throws if the DAO is not a
            // `HydrationDaoImpl`.
            val dao = AppDatabase.getInstance().getDao() as HydrationDaoImpl
            // `true` runs the insert inside a Room transaction, and the call suspends until the
            // row is written.
            CoroutinesRoom.execute(dao.database, true, InsertSettingCallable(dao, scheduleEntity))
        }
    }

    suspend fun initWater() {
        // Any failure in reading, parsing or inserting stops the import at that point. Rows
        // already inserted remain, because each insert commits on its own.
        try {
            val jsonStr = AssetUtils.readAssetFile(MyApplication.instance.assets, "json/db.json")
            val gson = Gson()
            val waterCategories = gson.fromJson(jsonStr, CategoryWaterList::class.java)
            //insert into database
            waterCategories.forEach {
                // Category ids come from categoryIdCounter, starting at 1. Item ids come from
                // waterIdCounter, shared across categories. For example, two categories with three
                // items each get category ids 1–2 and item ids 1–6.
                val drinkCategory = WaterCategory(
                    ++categoryIdCounter,
                    it.name,
                    it.description,
                    it.hydration,
                    it.image,
                    it.iconsFolder,
                    true,
                    true
                )
                val categoryDao = AppDatabase.getInstance().getDao() as HydrationDaoImpl
                // The category is inserted before its items, and each item refers to it by id.
                CoroutinesRoom.execute(categoryDao.database, true, InsertItemCallable(categoryDao, drinkCategory))
                it.items.forEach { item ->
                    val waterItem = WaterItem(
                        ++waterIdCounter,
                        item.name,
                        item.description,
                        item.capacityMl,
                        mlToFlOz(item.capacityMl),
                        item.image,
                        drinkCategory.id,
                        true,
                        true
                    )
                    val itemDao = AppDatabase.getInstance().getDao() as HydrationDaoImpl
                    CoroutinesRoom.execute(itemDao.database, true, InsertChildItemCallable(itemDao, waterItem))
                }
            }
        } catch (e: Exception) {
            // The error details are read but not reported
            e.message
            Throwable().stackTrace[1]
        }
    }
}
