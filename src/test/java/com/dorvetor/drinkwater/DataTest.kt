/*
 * Checks two calculations behind the app: the DAO's per-day summary of saved drinks, and the daily
 * water target built from weight, adjustment, sports, weather and pregnancy, in millilitres and
 * then in fluid ounces. The DAO comes from the shared AppDatabase instance, and runBlocking wraps
 * the first test because the DAO methods suspend.
 */
package com.dorvetor.drinkwater

import app.database.converter.Pregnancy
import app.database.converter.Sex
import app.database.converter.WaterUnit
import app.database.converter.Weather
import app.database.converter.WeightUnit
import app.database.entity.DrinkInfoEntity
import app.model.catalog.DrinkTarget
import app.settings.AppSettings
import app.ui.TimeOfDay
import app.water.core.feature.hydration.extensions.mlToFlOz
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataTest : AppTest() {

    /**
     * Every drink gets id 0 and the same 08:00 time, yet two inserts on one day still count as two
     * rows, as the count below shows.
     */
    private fun drink(date: String, ml: Double, hydration: Double) =
        DrinkInfoEntity(0, date, TimeOfDay(8, 0), "water/cup.png", ml, mlToFlOz(ml), hydration, "drink", 0L)

    @Test
    fun savedDrinksGiveTheDaysHydrationWeightedTotalAndCount() = runBlocking {
        val dao = AppDatabase.getInstance().dao
        dao.insertDrinkInfo(drink("2026-12-16", 250.0, 100.0))
        dao.insertDrinkInfo(drink("2026-12-16", 200.0, 80.0))
        dao.insertDrinkInfo(drink("2026-12-15", 500.0, 100.0))

        val day = dao.getSummaryByDate("2026-12-16")!!
        // The amount weights each drink by its hydration percent: 250 at 100 gives 250 and 200 at
        // 80 gives 160, so 410. The other day's 500 ml is left out.
        assertEquals(250.0 + 160.0, day.amount, 1e-9)
        assertEquals(2, day.count)
        assertEquals(2, dao.getInfosByDate("2026-12-16").size)
        // A day with no drinks gives null, not a zero summary.
        assertNull(dao.getSummaryByDate("2026-12-14"))
    }

    @Test
    fun dailyTargetAddsWeightAdjustmentSportsWeatherAndPregnancy() {
        val target = DrinkTarget("2026-12-16", 100.0, mlToFlOz(100.0), 70.0, 154.0,
            Weather.HOT, 60, Pregnancy.PREGNANT, Sex.FEMALE, WaterUnit.ML)
        // 70 kg x 30 ml, the 100 ml adjustment, 335 ml per 30 minutes of sports, 500 ml for hot
        // weather and 700 ml in pregnancy
        assertEquals(2100.0 + 100.0 + 670.0 + 500.0 + 700.0, target.getTotal(WaterUnit.ML), 1e-6)

        // In fl oz with the weight kept in pounds: 154 lbs x 0.4536, the rest converted from ml
        AppSettings.INSTANCE.setWeightUnit(WeightUnit.LBS)
        // The weight unit changes only after the ml check, so that check runs under whatever unit
        // the test starts with.
        assertEquals(154 * 0.4536 + mlToFlOz(100.0 + 670.0 + 500.0 + 700.0), target.getTotal(WaterUnit.FL_OZ), 1e-3)
    }
}
