/*
 * Mutable chart display choice: which ChartType to draw and whether to show values and a grid. The
 * constructor throws on a null type.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class ChartConfig {
    public ChartType chartType;
    public boolean showValues;
    public boolean showGrid;

    public ChartConfig(ChartType typeChar, boolean showValues, boolean showGrid) {
        Intrinsics.checkParameterIsNotNull(typeChar, "typeChar");
        this.chartType = typeChar;
        this.showValues = showValues;
        this.showGrid = showGrid;
    }
}
