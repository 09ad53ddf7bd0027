/*
 * Posts the year's chart points with extra info taken straight from the repository instead of
 * averaging here.
 */
package app.report.chart

import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel
import java.util.Calendar

suspend fun ChartViewModel.refreshYearData(calendar: Calendar) {
    val source = repository.getYearChartData(calendar)
    val extraInfo = repository.getYearChartExtra(calendar)

    chartData.postValue(
        ChartData(
            source,
            extraInfo
        )
    )
}
