/*
 * Pairs the list of chart points with the summary figures shown beside the chart. Both arguments
 * must be non-null.
 */
package app.report.chart;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChartData {
  public ArrayList<ChartCapacityData> chartList;
  public ChartExtraInfo extraInfo;

  public ChartData(ArrayList<ChartCapacityData> points, ChartExtraInfo chartExtraInfo) {
    Intrinsics.checkParameterIsNotNull(points, "chartListData");
    Intrinsics.checkParameterIsNotNull(chartExtraInfo, "chartExtraInfo");
    this.chartList = points;
    this.extraInfo = chartExtraInfo;
  }
}
