package app.report.chart;

public final class ChartExtraInfo {
  public double averageFlOz;
  public double averageMl;
  public int averageCompletion;
  public int drinkFrequency;

  /**
   * The argument order differs from the field order: ml, fl oz, frequency, completion.
   */
  public ChartExtraInfo(double d, double d2, int i, int i2) {
    this.averageMl = d;
    this.averageFlOz = d2;
    this.drinkFrequency = i;
    this.averageCompletion = i2;
  }
}
