package app.report.chart;

import java.util.ArrayList;

import l.s.b.j_2;

/**
 * The chart observer reads extraInfo on every update, so it must not be null.
 */
public final class ChartData {
  public ArrayList<ChartCapacityData> chartList;
  public ChartExtraInfo extraInfo;

  public ChartData(ArrayList<ChartCapacityData> arrayList, ChartExtraInfo chartExtraInfo) {
    j_2.f(arrayList, "chartListData");
    j_2.f(chartExtraInfo, "chartExtraInfo");
    this.chartList = arrayList;
    this.extraInfo = chartExtraInfo;
  }
}
