/*
 * Carries the summary figures for one chart period: an average amount in ml and in fl oz, drinks
 * per day, and an average completion percent.
 */
package app.report.chart;

public final class ChartExtraInfo {
  public double averageFlOz;
  public double averageMl;
  public int averageCompletion;
  public int drinkFrequency;

  public ChartExtraInfo(double dailyMl, double dailyFlOz, int timesPerDay, int completionPercent) {
    this.averageMl = dailyMl;
    this.averageFlOz = dailyFlOz;
    this.drinkFrequency = timesPerDay;
    this.averageCompletion = completionPercent;
  }
}
