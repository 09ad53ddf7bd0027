package app.report.chart;

import app.database.converter.WaterUnit;
import outline.OutlineSupport;
import app.settings.AppSettings;
import app.settings.ChartType;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * One chart point: completion percent, amount in ml and fl oz, a label and draw flags. Equality
 * and hashing cover all seven fields.
 */
public final class ChartCapacityData {
  public double completeCapacityFlOz;
  public double completeCapacityMl;
  public double completePercent;
  public int count;
  public boolean isDraw;
  public Integer titleResId;
  public String title;

  public ChartCapacityData(double d, double d2, double d3, String str, boolean z, int i, Integer num) {
    Intrinsics.checkParameterIsNotNull(str, "title");
    this.completePercent = d;
    this.completeCapacityMl = d2;
    this.completeCapacityFlOz = d3;
    this.title = str;
    this.isDraw = z;
    this.count = i;
    this.titleResId = num;
  }

  /**
   * Depends on ChartType order. Ordinal 0 gives the percent and ordinal 1 the amount; reordering
   * the enum swaps them, and any further constant throws. Only ML selects ml, and every other unit
   * gets fl oz.
   */
  public final double getValue(ChartType chartType) {
    Intrinsics.checkParameterIsNotNull(chartType, "chartOption");
    int ordinal = chartType.ordinal();
    double d;
    if (ordinal == 0) {
      return this.completePercent;
    }
    if (ordinal == 1) {
      Objects.requireNonNull(AppSettings.Companion);
      if (AppSettings.INSTANCE.getWaterUnit() == WaterUnit.ML) {
        d = this.completeCapacityMl;
        return d;
      }
      d = this.completeCapacityFlOz;
      return d;
    }
    throw new NoWhenBranchMatchedException();
  }

  // Bits of the mask mark arguments that take their default value.
  public ChartCapacityData(double d, double d2, double d3, String str, boolean z, int i, Integer num,
      int mask, DefaultConstructorMarker marker) {
    // Bits 2, 4, 0x20 and 0x40 set ml, fl oz, count and titleResId to 0.0, 0.0, 0 and null. For
    // example, mask 0x26 zeroes ml, fl oz and count; other bits change nothing.
    this(d, (mask & 2) != 0 ? 0.0 : d2, (mask & 4) != 0 ? 0.0 : d3, str, z, (mask & 0x20) != 0 ? 0 : i,
        (mask & 0x40) != 0 ? null : num);
  }

  @Override
  public int hashCode() {
    int a2 = ((Double.hashCode(this.completePercent) * 31 + Double.hashCode(this.completeCapacityMl)) * 31
        + Double.hashCode(this.completeCapacityFlOz)) * 31;
    String str = this.title;
    int i = 0;
    int hashCode = (a2 + (str != null ? str.hashCode() : 0)) * 31;
    boolean z = this.isDraw;
    int hashCode2 = (((hashCode + (z ? 1 : 0)) * 31) + this.count) * 31;
    Integer num = this.titleResId;
    if (num != null) {
      i = num.hashCode();
    }
    return hashCode2 + i;
  }

  @Override
  public String toString() {
    StringBuilder g = OutlineSupport.newBuilder("ChartCapacityData(completePercent=");
    g.append(this.completePercent);
    g.append(", completeCapacityMl=");
    g.append(this.completeCapacityMl);
    g.append(", completeCapacityFlOz=");
    g.append(this.completeCapacityFlOz);
    g.append(", title=");
    g.append(this.title);
    g.append(", isDraw=");
    g.append(this.isDraw);
    g.append(", count=");
    g.append(this.count);
    g.append(", titleResId=");
    g.append(this.titleResId);
    g.append(")");
    return g.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ChartCapacityData) {
        ChartCapacityData chartCapacityData = (ChartCapacityData) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(this.completePercent, chartCapacityData.completePercent) == 0
            && Double.compare(this.completeCapacityMl, chartCapacityData.completeCapacityMl)
            == 0
            && Double.compare(this.completeCapacityFlOz, chartCapacityData.completeCapacityFlOz) == 0
            && Intrinsics.areEqual(this.title, chartCapacityData.title) && this.isDraw == chartCapacityData.isDraw
            && this.count == chartCapacityData.count && Intrinsics.areEqual(this.titleResId, chartCapacityData.titleResId)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }
}
