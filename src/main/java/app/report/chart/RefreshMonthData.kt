/*
 * Loads a month of daily chart points, averages them over only the days that had drinks, and posts
 * the full list together with those averages as one ChartData.
 */
package app.report.chart

import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel
import java.util.Calendar
import kotlin.math.roundToInt

suspend fun ChartViewModel.refreshMonthData(calendar: Calendar) {
    val source = repository.getMonthChartData(calendar)
    // Averages only take days with at least one drink into account
    val daysWithDrinks = source.filterTo(mutableListOf()) {
        it.count > 0
    }

    // size ends up as the number of days with drinks and is the divisor for every average below.
    var size = 0
    var totalCompleteCapacityMl = 0.0
    var totalCompleteCapacityFlOz = 0.0
    var totalCompletePercent = 0.0
    var totalCount = 0

    daysWithDrinks.forEach {
        size++
        totalCompleteCapacityMl += it.completeCapacityMl
        totalCompleteCapacityFlOz += it.completeCapacityFlOz
        totalCompletePercent += it.completePercent
        totalCount += it.count
    }

    // With no drinking days, every average falls back to zero instead of dividing by zero.
    val averageMl = if (size == 0) 0.0 else totalCompleteCapacityMl / size
    val averageFlOz = if (size == 0) 0.0 else totalCompleteCapacityFlOz / size
    // Converting to Double keeps the fraction before rounding: 7 drinks over 2 days gives 3.5,
    // which rounds to 4, where integer division would give 3.
    val averageDrinkCount = if (size == 0) 0 else (totalCount.toDouble() / size).roundToInt()
    val averageCompletion = if (size == 0) 0 else (totalCompletePercent / size).roundToInt()

    chartData.postValue(
        ChartData(
            source,
            ChartExtraInfo(
                averageMl,
                averageFlOz,
                averageDrinkCount,
                averageCompletion
            )
        )
    )
}
