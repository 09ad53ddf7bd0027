package app.report.chart;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chart observer reads extraInfo on every update, so it must not be null.
 */
public final class ChartData {
  public ArrayList<ChartCapacityData> chartList;
  public ChartExtraInfo extraInfo;

  public ChartData(ArrayList<ChartCapacityData> arrayList, ChartExtraInfo chartExtraInfo) {
    Intrinsics.checkParameterIsNotNull(arrayList, "chartListData");
    Intrinsics.checkParameterIsNotNull(chartExtraInfo, "chartExtraInfo");
    this.chartList = arrayList;
    this.extraInfo = chartExtraInfo;
  }
}
