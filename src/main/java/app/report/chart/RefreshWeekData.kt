/*
 * Fetches the week's daily points, averages volume, drink count and completion across days with at
 * least one drink, and posts the unfiltered points with those averages.
 */
package app.report.chart

import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel
import java.util.Calendar
import kotlin.math.roundToInt

suspend fun ChartViewModel.refreshWeekData(calendar: Calendar) {
    val source = repository.getWeekChartData(calendar)
    // Averages only take days with at least one drink into account
    val daysWithDrinks = source.filterTo(mutableListOf()) {
        it.count > 0
    }

    // Counts the drinking days; each average divides by it.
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

    // A week with no drinking days yields zero averages rather than a division by zero.
    val averageMl = if (size == 0) 0.0 else totalCompleteCapacityMl / size
    val averageFlOz = if (size == 0) 0.0 else totalCompleteCapacityFlOz / size
    val averageDrinkCount = if (size == 0) 0 else (totalCount.toDouble() / size).roundToInt()
    // Percent sums are averaged and then rounded, so days at 80 and 95 average 87.5 and round to
    // 88.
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
