/*
 * Holds one point of the report chart: a completion percent, the same amount in ml and in fl oz, a
 * title given as text or as a resource id, a draw flag and a count. getValue picks the plotted
 * number from the chart type and the global water unit setting, so the same object can plot a
 * different value after that setting changes. The masked constructor fills defaults for omitted
 * arguments before it delegates to the full one. equals, hashCode and toString all cover the same
 * seven fields.
 */
package app.report.chart;

import app.database.converter.WaterUnit;
import outline.OutlineSupport;
import app.settings.AppSettings;
import app.settings.ChartType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ChartCapacityData {
  public double completeCapacityFlOz;
  public double completeCapacityMl;
  public double completePercent;
  public int count;
  public boolean isDraw;
  public Integer titleResId;
  public String title;

  public ChartCapacityData(double percentDone, double capacityMl, double capacityFlOz, String titleText, boolean drawTitle, int drinkCount, Integer titleRes) {
    // The title text is required, and a null title throws here before any field is set; titleResId
    // is the only nullable field.
    Intrinsics.checkParameterIsNotNull(titleText, "title");
    this.completePercent = percentDone;
    this.completeCapacityMl = capacityMl;
    this.completeCapacityFlOz = capacityFlOz;
    this.title = titleText;
    this.isDraw = drawTitle;
    this.count = drinkCount;
    this.titleResId = titleRes;
  }

  /**
   * PERCENT gives the percent and CAPACITY the amount; any further constant throws. Only ML selects
   * ml, and every other unit gets fl oz.
   */
  public final double getValue(ChartType chartType) {
    Intrinsics.checkParameterIsNotNull(chartType, "chartOption");
    double capacity;
    if (chartType == ChartType.PERCENT) {
      return this.completePercent;
    }
    if (chartType == ChartType.CAPACITY) {
      // The unit is read from global settings on every call rather than stored, so switching units
      // changes what an existing point plots.
      if (AppSettings.INSTANCE.getWaterUnit() == WaterUnit.ML) {
        capacity = this.completeCapacityMl;
        return capacity;
      }
      capacity = this.completeCapacityFlOz;
      return capacity;
    }
    throw new NoWhenBranchMatchedException();
  }

  // Bits of the mask mark arguments that take their default value.
  public ChartCapacityData(double percentDone, double capacityMl, double capacityFlOz, String titleText, boolean drawTitle, int drinkCount, Integer titleRes,
      int mask, DefaultConstructorMarker marker) {
    // percentDone, titleText and drawTitle are always taken as passed. Bit 0x2 zeroes the ml
    // amount, 0x4 the fl oz amount, 0x20 the count, and 0x40 makes the resource id null. For
    // example, mask 0x24 gives a fl oz amount of 0.0 and a count of 0 and keeps the passed ml
    // amount.
    this(percentDone, (mask & 2) != 0 ? 0.0 : capacityMl, (mask & 4) != 0 ? 0.0 : capacityFlOz, titleText, drawTitle, (mask & 0x20) != 0 ? 0 : drinkCount,
        (mask & 0x40) != 0 ? null : titleRes);
  }

  @Override
  public int hashCode() {
    // This is a 31-multiplier chain over the fields in the order equals compares them.
    // Double.hashCode agrees with the Double.compare checks in equals, so equal points always hash
    // equally.
    int amountsHash = ((Double.hashCode(this.completePercent) * 31 + Double.hashCode(this.completeCapacityMl)) * 31
        + Double.hashCode(this.completeCapacityFlOz)) * 31;
    String titleText = this.title;
    int resIdHash = 0;
    // A null title adds 0.
    int hashCode = (amountsHash + (titleText != null ? titleText.hashCode() : 0)) * 31;
    boolean drawTitle = this.isDraw;
    // isDraw adds 1 when true and 0 when false, followed by the raw count.
    int flagsHash = (((hashCode + (drawTitle ? 1 : 0)) * 31) + this.count) * 31;
    Integer titleRes = this.titleResId;
    if (titleRes != null) {
      resIdHash = titleRes.hashCode();
    }
    return flagsHash + resIdHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = OutlineSupport.newBuilder("ChartCapacityData(completePercent=");
    builder.append(this.completePercent);
    builder.append(", completeCapacityMl=");
    builder.append(this.completeCapacityMl);
    builder.append(", completeCapacityFlOz=");
    builder.append(this.completeCapacityFlOz);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(", isDraw=");
    builder.append(this.isDraw);
    builder.append(", count=");
    builder.append(this.count);
    builder.append(", titleResId=");
    builder.append(this.titleResId);
    builder.append(")");
    return builder.toString();
  }

  @Override
  public boolean equals(Object candidate) {
    if (this != candidate) {
      if (candidate instanceof ChartCapacityData) {
        ChartCapacityData otherData = (ChartCapacityData) candidate;
        // Double.compare is used instead of ==, so two NaN amounts count as equal and 0.0 differs
        // from -0.0, which matches Double.hashCode.
        if (Double.compare(this.completePercent, otherData.completePercent) == 0
            && Double.compare(this.completeCapacityMl, otherData.completeCapacityMl)
            == 0
            && Double.compare(this.completeCapacityFlOz, otherData.completeCapacityFlOz) == 0
            && Intrinsics.areEqual(this.title, otherData.title) && this.isDraw == otherData.isDraw
            && this.count == otherData.count && Intrinsics.areEqual(this.titleResId, otherData.titleResId)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }
}
