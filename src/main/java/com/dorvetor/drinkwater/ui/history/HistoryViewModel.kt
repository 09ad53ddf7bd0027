/*
 * Builds the last thirty days of drink history as a flat list of day headers and intakes.
 * refreshData queries drink_info from a cutoff time inside launchIo and groups intakes by date
 * with that day's target. It then computes each day's total, reverses the order and posts headers
 * followed by their intakes on historyLiveData.
 */
package com.dorvetor.drinkwater.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.history.HistoryDatabaseHolder
import app.database.entity.DrinkInfoEntity
import app.db.query.CupListLoader
import app.water.core.feature.hydration.extensions.calculateTotalCapacity
import app.water.core.feature.hydration.extensions.launchIo
import app.water.core.feature.hydration.extensions.resetHour
import app.water.core.feature.hydration.extensions.toUiIntake
import app.water.core.feature.hydration.extensions.toUiSettings
import app.model.catalog.ListItem
import app.model.catalog.LogWrapItem
import app.model.catalog.SectionHeader
import app.settings.AppSettings
import com.dorvetor.drinkwater.ui.base.BaseViewModel
import java.util.Calendar

class HistoryViewModel(val mRepository: HistoryDatabaseHolder): BaseViewModel() {

    private val _historyLiveData = MutableLiveData<List<ListItem>>()

    val historyLiveData: LiveData<List<ListItem>>
        get() = _historyLiveData

    fun refreshData() {
        launchIo {
            // Cutoff: today after resetHour, moved back 30 days, in epoch milliseconds; it is
            // bound as the query's one parameter.
            val earliest = Calendar
                    .getInstance()
                    .apply {
                        resetHour()
                        add(Calendar.DAY_OF_MONTH, -30)
                    }.timeInMillis

            val dao = mRepository.database.dao
            val query = RoomSQLiteQuery.acquire("SELECT * FROM drink_info WHERE timestamp >= ?", 1)
            query.bindLong(1, earliest)
            val intakes = (CoroutinesRoom.execute(dao.database, false, CupListLoader(dao, query)) as List<DrinkInfoEntity>)
                .map {
                    it.toUiIntake()
                }
            // Read once so the targets and the daily totals use the same unit.
            val waterUnit = AppSettings.INSTANCE.waterUnit

            val items = intakes
                .fold(mutableListOf<LogWrapItem>()) { acc, next ->
                    val result = acc.find {
                        it.date == next.date
                    }
                    // A new date needs its target: if the lookup returns null the intake is
                    // dropped and no group is made, so the next intake of that date repeats the
                    // lookup.
                    if (result == null) {
                        mRepository.database.dao.getTargetByDate(next.date)
                            ?.toUiSettings()
                            ?.let {
                                acc.add(LogWrapItem(it.getTotal(waterUnit),
                                    it.date,
                                    arrayListOf(next)
                                ))
                            }
                    } else {
                        result.items.add(next)
                    }
                    acc
                }
                .toMutableList()
                .apply {
                    // Days and the intakes within each are both reversed: a, b on day 1 and c on
                    // day 2 become header 2, c, header 1, b, a.
                    reverse()
                }.map {
                    it.apply {
                        // Each group's amount becomes the sum of its intakes in the chosen unit,
                        // shown in its header beside the target.
                        amount = it.items.calculateTotalCapacity(waterUnit)
                        it.items.reverse()
                    }
                }.fold(mutableListOf<ListItem>()) { acc, next ->
                    acc.add(SectionHeader(next.target, next.date, next.amount))
                    acc.addAll(next.items)
                    acc
                }
            _historyLiveData.postValue(items)
        }
    }
}
