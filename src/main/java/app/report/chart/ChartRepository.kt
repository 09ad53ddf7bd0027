/*
 * Builds per-day, per-month and yearly summary rows for hydration charts from the app database.
 * Each chart method walks a calendar span, looks up the stored day summaries and drink targets for
 * each date, and turns them into ChartCapacityData entries. Percentages always use the target
 * row's total converted to millilitres, while the reported goal comes from the summary row. The
 * year methods average only over days whose recorded amount is above zero, so months or years with
 * no intake yield zeros instead of dividing by zero.
 */
package app.report.chart

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.base.BaseRepository
import app.database.converter.WaterUnit
import app.db.query.AdjustmentListLoader
import app.db.query.HydrationDaoImpl
import app.model.catalog.DrinkTarget
import app.water.core.feature.hydration.extensions.forEachToMonth
import app.water.core.feature.hydration.extensions.forEachToEndWeek
import app.water.core.feature.hydration.extensions.forEachToYear
import app.water.core.feature.hydration.extensions.formatDate
import kotlin.math.roundToInt
import app.water.core.feature.hydration.extensions.startOfYear
import app.water.core.feature.hydration.extensions.toUiSettings
import com.dorvetor.drinkwater.module.databaseprovider.database.AppDatabase
import java.util.Calendar

/**
 * Holds only the database handle, so each call reads current data, and calls do not depend on each
 * other's order.
 */
class ChartRepository(
    private val database: AppDatabase
) : BaseRepository() {

    /**
     * Returns one entry per day that forEachToMonth visits from the first of the given month,
     * using two month-wide queries instead of a query per day.
     */
    suspend fun getMonthChartData(calendar: Calendar): ArrayList<ChartCapacityData> {
        val start = System.currentTimeMillis()

        val result = ArrayList<ChartCapacityData>()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = calendar.time
        // Starting on day 1 makes the running drawCount equal the day of the month, so label "5"
        // is the fifth.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1)

        var drawCount = 1
        val xDrawInterval = 2
        val monthSummaries =
            database.dao.getSummariesMatching("${calendar.formatDate("yyyy-MM")}")

        // drink targets of the month, queried directly through the DAO implementation
        val drinkTargetDao = database.dao as HydrationDaoImpl
        // The LIKE pattern keeps any target row whose date text contains the year-month, for
        // example "2024-03" matches "2024-03-15".
        val drinkTargetQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM drink_target WHERE date LIKE '%'||? || '%'", 1)
        drinkTargetQuery.bindString(1, calendar.formatDate("yyyy-MM"))
        val drinkList = CoroutinesRoom.execute(
            drinkTargetDao.database,
            false,
            AdjustmentListLoader(drinkTargetDao, drinkTargetQuery)
        )
            .map { it.toUiSettings() }

        forEachToMonth(currentCalendar) {
            val dateText = it.formatDate("yyyy-MM-dd")

            val daySummary =
                monthSummaries.firstOrNull { daytime -> daytime.date == dateText && daytime.amount > 0 }

            val targetValue = daySummary?.goal ?: 0.0
            val capacityValue = daySummary?.amount ?: 0.0

            val dayTarget: DrinkTarget? = drinkList.firstOrNull { item -> item.date == dateText }
            val targetVolume = dayTarget?.getTotal(WaterUnit.ML) ?: 0.0

            // Example: 1500 drunk against a 2000 ml target gives 75.0; a missing or non-positive
            // target gives 0.0 instead of dividing by zero.
            val capacityPercent =
                if (targetVolume <= 0) 0.0
                else capacityValue / targetVolume * 100.0

            val label = drawCount.toString()
            // With an interval of 2 this is true only for odd counts: 3 gives (3+1)%2 = 0 and is
            // drawn, while 4 gives 5%2 = 1 and is not, so every other day label shows.
            val isDraw = (drawCount + xDrawInterval - 1) % xDrawInterval == 0 || drawCount == 1

            val value = ChartCapacityData(
                capacityPercent,
                capacityValue,
                targetValue,
                label,
                isDraw,
                daySummary?.count ?: 0, null
            )

            result.add(value)

            drawCount += 1
        }

        val end = System.currentTimeMillis()
        // elapsed time text and caller frame are computed but not used further
        val elapsed = (end - start).toString()
        val caller = Throwable().stackTrace[1]

        return result
    }

    /**
     * Unlike the month chart, this queries the summary and target once per day through the DAO.
     */
    suspend fun getWeekChartData(calendar: Calendar): ArrayList<ChartCapacityData> {
        val dao = database.dao

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val startOfWeek = Calendar.getInstance()

        startOfWeek.time = calendar.time
        // Stepping a Sunday back two days to Friday keeps the date inside its Monday-based week
        // before MONDAY is set. Example: Sunday the 10th becomes Friday the 8th, then Monday the
        // 4th.
        if (dayOfWeek == Calendar.SUNDAY) {
            startOfWeek.add(Calendar.DAY_OF_MONTH, -2)
        }
        startOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val result = ArrayList<ChartCapacityData>()

        forEachToEndWeek(startOfWeek) {
            val dateFormat = it.formatDate("yyyy-MM-dd")

            val daytime = dao.getSummaryByDate(dateFormat)

            val targetValue: Double = daytime?.goal ?: 0.0
            val capacityValue: Double = daytime?.amount ?: 0.0

            val targetDaytime: DrinkTarget? =
                dao.getTargetByDate(dateFormat)?.let {
                    it.toUiSettings()
                }

            val volumeDaytimeTarget: Double? = targetDaytime?.getTotal(WaterUnit.ML)
            // A null target means no target row for that date, so the day shows 0 percent even
            // when water was drunk.
            val capacityPercent =
                if (volumeDaytimeTarget == null || volumeDaytimeTarget <= 0) 0.0 else capacityValue / volumeDaytimeTarget * 100.0

            val label = it.formatDate("EEE")
            // All seven weekday labels are drawn, so no interval is applied.
            val isDraw = true

            val value = ChartCapacityData(
                capacityPercent,
                capacityValue,
                targetValue,
                label,
                isDraw,
                daytime?.count ?: 0, null
            )

            result.add(value)
        }

        return result
    }

    /**
     * Returns one entry per month that forEachToYear visits from the start of the year, each one a
     * per-day average over that month's days with intake.
     */
    suspend fun getYearChartData(calendar: Calendar): ArrayList<ChartCapacityData> {
        val dao = database.dao

        val start = System.currentTimeMillis()

        val result = ArrayList<ChartCapacityData>()
        val yearCalendar = calendar.startOfYear()

        var drawCount = 1
        val xDrawInterval = 2

        forEachToYear(yearCalendar) {
            val monthTargets = dao.getTargetsMatching(it.formatDate("yyyy-MM"))
                .map { item -> item.toUiSettings() }
            val summaries = dao.getSummariesMatching(it.formatDate("yyyy-MM"))

            val totalTargetValue: Double
            val totalCapacityValue: Double
            val totalCapacityPercent: Double

            val foundDaytime =
                summaries.filter { item -> item.amount > 0 }.map { daytime ->
                    val volumeTarget =
                        monthTargets.firstOrNull { item -> item.date.contains(daytime.date) }
                            ?.getTotal(WaterUnit.ML)
                    // As in the week and the month, a day without a target row gets 0 percent.
                    val capacityPercent = if (volumeTarget == null || volumeTarget <= 0) 0.0 else daytime.amount / volumeTarget * 100

                    Triple(
                        capacityPercent,
                        daytime.amount,
                        daytime.goal
                    )
                }

            totalTargetValue = foundDaytime.map { it.third }.sum()
            totalCapacityValue = foundDaytime.map { it.second }.sum()
            totalCapacityPercent = foundDaytime.map { it.first }.sum()

            // month text and caller frame are computed but not used further
            it.formatDate("yyyy-MM")
            Throwable().stackTrace[1]

            // Averages divide by the number of days with intake, not by the days in the month.
            val capacityValue = if (foundDaytime.isEmpty()) 0.0
            else totalCapacityValue / foundDaytime.size
            // The percent is the mean of daily percents, and days without a target add 0 while
            // still counting. Example: days at 80 and 0 give 40.
            val capacityPercent = if (foundDaytime.isEmpty()) 0.0
            else totalCapacityPercent / foundDaytime.size
            val targetValue = if (foundDaytime.isEmpty()) 0.0
            else totalTargetValue / foundDaytime.size

            val label = it.formatDate("MMM")
            val isDraw = (drawCount + xDrawInterval - 1) % xDrawInterval == 0 || drawCount == 1

            val value: ChartCapacityData = ChartCapacityData(
                capacityPercent,
                capacityValue,
                targetValue,
                label,
                isDraw, 0, null
            )

            result.add(value)

            drawCount++

            val chartDataText = "chartData $value"
            Throwable().stackTrace[1]
        }

        val end = System.currentTimeMillis()
        // elapsed time text and caller frame are computed but not used further
        val elapsed = (end - start).toString()
        val caller = Throwable().stackTrace[1]

        return result
    }

    /**
     * Accumulates one set of totals across every day of the year with amount above zero, then
     * averages them per such day.
     */
    suspend fun getYearChartExtra(calendar: Calendar): ChartExtraInfo {
        val dao = database.dao
        val yearCalendar = calendar.startOfYear()

        var totalDaysOfYear = 0
        var totalCapacityValue = 0.0
        var totalTargetValue = 0.0
        var totalDrinkCount = 0
        var totalCapacityPercent = 0.0

        forEachToYear(yearCalendar) {
            val monthTargets = dao.getTargetsMatching(it.formatDate("yyyy-MM"))
                .map { item -> item.toUiSettings() }
            val summaries = dao.getSummariesMatching(it.formatDate("yyyy-MM"))

            summaries.filter { item -> item.amount > 0 }
                .map { daytime ->
                    totalDaysOfYear++

                    val volumeTarget =
                        monthTargets.firstOrNull { item -> item.date.contains(daytime.date) }
                            ?.getTotal(WaterUnit.ML)

                    // Days lacking a positive target add nothing to the percent sum but still
                    // raise totalDaysOfYear, which pulls the average down.
                    if (volumeTarget != null && volumeTarget > 0) totalCapacityPercent += daytime.amount / volumeTarget * 100

                    totalCapacityValue += daytime.amount
                    totalTargetValue += daytime.goal
                    totalDrinkCount += daytime.count
                }
        }

        val capacityValue = if (totalDaysOfYear == 0) 0.0
        else totalCapacityValue / totalDaysOfYear
        val targetValue = if (totalDaysOfYear == 0) 0.0
        else totalTargetValue / totalDaysOfYear
        // Example: a percent sum of 7350 over 100 days gives 73.5, which roundToInt makes 74.
        val capacityPercent = if (totalDaysOfYear == 0) 0
        else (totalCapacityPercent / totalDaysOfYear).roundToInt()
        // Average drinks per counted day, rounded. Example: 730 drinks over 100 days gives 7.3,
        // reported as 7.
        val totalTimes = if (totalDaysOfYear == 0) 0
        else (totalDrinkCount.toDouble() / totalDaysOfYear).roundToInt()

        return ChartExtraInfo(
            capacityValue,
            targetValue,
            totalTimes,
            capacityPercent
        )
    }
}
