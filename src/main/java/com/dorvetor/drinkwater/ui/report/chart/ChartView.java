/*
 * Draws a line chart of ChartCapacityData entries: dashed horizontal grid lines labelled with
 * values on the left, and one polyline through every entry. It adds a dot and optional value text
 * above each positive entry, titles under entries marked isDraw, and an optional dashed average
 * line. setData and setTypeShow both run updateScale, which takes the largest value for the chosen
 * ChartType and picks a round step. It then sets the top grid value to five steps, sets
 * leftPadding to fit that label and requests a redraw. onDraw maps a value v to y = height − (v /
 * maxValue × plotHeight + topPadding), where plotHeight = height − topPadding − bottomPadding, so
 * topPadding is the gap under the zero line and bottomPadding the gap above the top line.
 */
package com.dorvetor.drinkwater.ui.report.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.dorvetor.drinkwater.R;

import app.styles.StyleableIds;
import app.database.converter.WaterUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.ChartType;
import app.report.chart.ChartCapacityData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;

public final class ChartView extends View {
    /**
     * Value for the dashed average line, drawn only while showAverageLine is true; starts at 50.
     */
    public double averageValue;
    public final Paint averagePaint;
    public final TextPaint axisTextPaint;
    public ChartType chartOption;
    public final Paint circlePaint;
    /**
     * Horizontal gap between leftPadding and the first point; the last point still lands at width
     * − rightPadding.
     */
    public float columnSpacing;
    public ArrayList<ChartCapacityData> dataList;
    public final DashPathEffect averageLineDash;
    public int gridColor;
    /**
     * Six lines give five intervals, so the top line sits at 5 × stepValue.
     */
    public final int gridLineCount;
    public final Paint gridPaint;
    public float leftPadding;
    public int lineColor;
    public final Paint linePaint;
    public final Path linePath;
    public float lineWidth;
    /**
     * Value at the top grid line, and the divisor in every value-to-y mapping.
     */
    public int maxValue;
    public final TextPaint monthTextPaint;
    public int pointColor;
    public float pointRadius;
    public float rightPadding;
    public boolean showAverageLine;
    public boolean showData;
    public final DashPathEffect gridLineDash;
    /**
     * Set in onSizeChanged to leftPadding and the new height.
     */
    public PointF size;
    /**
     * Value difference between neighbouring grid lines, and the step between axis labels.
     */
    public int stepValue;
    public float topPadding;
    public float bottomPadding;
    public final TextPaint valueTextPaint;

    // Picks a round axis step for a fifth of the given maximum.
    public final int roundToNiceStep(double d) {
        // The maximum is split into five because the axis has five intervals above zero.
        double step = d / ((double) 5);
        int rounded = MathKt.roundToInt(step);
        int result;
        // The band is chosen from the rounded step, but the ceiling is applied to the unrounded
        // one. Rounded steps of 0–100 round up to tens, 101–1000 to hundreds, 1001–1,000,000 to
        // thousands and 1,000,001–1,000,000,000 to millions; negative or larger steps give 0.
        // Example: maximum 1800 gives step 360, in the 101–1000 band, so ceil(3.6) × 100 = 400.
        if (rounded < 0 || 100 < rounded) {
            int rounded2 = MathKt.roundToInt(step);
            if (101 > rounded2 || 1000 < rounded2) {
                int rounded3 = MathKt.roundToInt(step);
                if (1001 > rounded3 || 1000000 < rounded3) {
                    long upperBound = 1000000000;
                    long lowerBound = 1000001;
                    if (Double.isNaN(step)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    long roundedLong = Math.round(step);
                    result = lowerBound > roundedLong || upperBound < roundedLong ? 0 : AppExtensionsKt.ceilToInt(step / 1000000) * 1000000;
                } else {
                    result = AppExtensionsKt.ceilToInt(step / 1000) * 1000;
                }
            } else {
                result = AppExtensionsKt.ceilToInt(step / ((double) 100)) * 100;
            }
        } else {
            // Example: maximum 37 gives step 7.4 and ceil(0.74) × 10 = 10; a step of 100.4 rounds
            // to 100, stays in this band and gets ceil(10.04) × 10 = 110.
            result = AppExtensionsKt.ceilToInt(step / ((double) 10)) * 10;
        }
        return result;
    }

    /**
     * Must run whenever the data or the chart type changes, since the step, top value and
     * leftPadding all depend on the plotted values.
     */
    public final void updateScale() {
        Iterable<ChartCapacityData> chartPoints = this.dataList;
        ArrayList<Double> plotted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartPoints, 10));
        for (ChartCapacityData entry : chartPoints) {
            // Each entry is reduced to the single value selected by chartOption.
            plotted.add(Double.valueOf(entry.getValue(this.chartOption)));
        }
        double maxData = AppExtensionsKt.max(plotted);
        // A maximum of zero or below is replaced by 100, giving step 20 and top value 100, the
        // same as the constructor's starting values.
        this.stepValue = roundToNiceStep(maxData <= 0 ? 100.0d : maxData);
        // Example: step 400 gives a top value of 5 × 400 = 2000.
        this.maxValue = (this.gridLineCount - 1) * this.stepValue;
        String maxLabel = String.valueOf(this.maxValue);
        Rect rect = new Rect();
        this.axisTextPaint.getTextBounds(maxLabel, 0, maxLabel.length(), rect);
        float width = (float) rect.width();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Axis labels are right-aligned 10dp left of leftPadding, so 20dp plus the width of the
        // top label, the longest number, keeps them inside the view. This replaces any left
        // padding read from XML.
        this.leftPadding = AppExtensionsKt.dpToPx(context, 20.0f) + width;
        invalidate();
    }

    public final void setAverageValue(double d) {
        this.averageValue = d;
        invalidate();
    }

    /**
     * Copies the entries into the chart's own list, so later changes to the caller's list do not
     * reach the chart until setData is called again.
     */
    public final void setData(ArrayList<ChartCapacityData> newData) {
        Intrinsics.checkParameterIsNotNull(newData, "chartDatas");
        this.dataList.clear();
        this.dataList.addAll(newData);
        updateScale();
    }

    public final void setShowAverageLine(boolean visible) {
        this.showAverageLine = visible;
        invalidate();
    }

    /**
     * No invalidate here, so value labels appear or disappear only at the next redraw.
     */
    public final void setShowData(boolean visible) {
        this.showData = visible;
    }

    public final void setTypeShow(ChartType chartType) {
        Intrinsics.checkParameterIsNotNull(chartType, "chartOption");
        this.chartOption = chartType;
        updateScale();
    }

    /**
     * Fields get their defaults first, then the paddings are read from XML attributes and the
     * paints are set up, and finally the scale is computed as in updateScale.
     */
    public ChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.dataList = new ArrayList<>();
        this.size = new PointF();
        this.topPadding = 100.0f;
        this.leftPadding = 100.0f;
        this.bottomPadding = 100.0f;
        this.rightPadding = 100.0f;
        this.pointRadius = AppExtensionsKt.dpToPx(context, 3.0f);
        this.gridLineCount = 6;
        this.maxValue = 100;
        this.stepValue = 20;
        this.axisTextPaint = new TextPaint();
        this.monthTextPaint = new TextPaint();
        this.valueTextPaint = new TextPaint();
        this.columnSpacing = 50.0f;
        this.circlePaint = new Paint();
        this.linePaint = new Paint();
        this.gridPaint = new Paint();
        this.averagePaint = new Paint();
        this.averageLineDash = new DashPathEffect(new float[]{AppExtensionsKt.dpToPx(context, 3.0f), AppExtensionsKt.dpToPx(context, 4.0f)}, 0.0f);
        this.gridLineDash = new DashPathEffect(new float[]{AppExtensionsKt.dpToPx(context, 2.0f), AppExtensionsKt.dpToPx(context, 3.0f)}, 0.0f);
        this.linePath = new Path();
        this.gridColor = Color.parseColor("#aaaaaa");
        this.lineColor = Color.parseColor("#0288d1");
        this.pointColor = Color.parseColor("#ff7700");
        this.lineWidth = AppExtensionsKt.dpToPx(context, 1.5f);
        this.showData = true;
        this.chartOption = ChartType.PERCENT;
        this.averageValue = 50.0d;
        // Attribute indexes 0 to 3 are read as top, left, right and bottom padding, each 100px
        // when missing.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.unitAttrs);
        Intrinsics.checkExpressionValueIsNotNull(attributes, "context.obtainStyledAttr\u2026s, R.styleable.ChartView)");
        this.rightPadding = attributes.getDimension(2, 100.0f);
        this.leftPadding = attributes.getDimension(1, 100.0f);
        this.bottomPadding = attributes.getDimension(3, 100.0f);
        this.topPadding = attributes.getDimension(0, 100.0f);
        attributes.recycle();
        this.axisTextPaint.setColor(Color.BLACK);
        this.axisTextPaint.setAntiAlias(true);
        this.axisTextPaint.setTextSize(AppExtensionsKt.dpToPx(context, 12.0f));
        // Axis labels and titles use the medium font at 12dp; value labels use the regular one at
        // 11dp.
        this.axisTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.samsungsans_medium));
        this.valueTextPaint.setColor(Color.BLACK);
        this.valueTextPaint.setAntiAlias(true);
        this.valueTextPaint.setTextSize(AppExtensionsKt.dpToPx(context, 11.0f));
        this.valueTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.samsungsans_regular));
        this.monthTextPaint.setColor(Color.BLACK);
        this.monthTextPaint.setAntiAlias(true);
        this.monthTextPaint.setTextSize(AppExtensionsKt.dpToPx(context, 12.0f));
        this.monthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.samsungsans_medium));
        this.linePaint.setColor(Color.BLACK);
        this.linePaint.setAntiAlias(true);
        // The average line paint uses the same blue as lineColor.
        this.averagePaint.setColor(Color.parseColor("#0288d1"));
        this.averagePaint.setAntiAlias(true);
        this.circlePaint.setColor(Color.BLACK);
        this.circlePaint.setAntiAlias(true);
        this.gridPaint.setColor(Color.BLACK);
        this.gridPaint.setAntiAlias(true);
        // Repeats updateScale's computation without invalidate, so the first draw already has a
        // scale; the leftPadding read from XML above is replaced here.
        Iterable<ChartCapacityData> chartPoints = this.dataList;
        ArrayList<Double> plotted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chartPoints, 10));
        for (ChartCapacityData entry : chartPoints) {
            plotted.add(Double.valueOf(entry.getValue(this.chartOption)));
        }
        double maxData = AppExtensionsKt.max(plotted);
        this.stepValue = roundToNiceStep(maxData <= 0 ? 100.0d : maxData);
        this.maxValue = (this.gridLineCount - 1) * this.stepValue;
        String maxLabel = String.valueOf(this.maxValue);
        Rect rect = new Rect();
        this.axisTextPaint.getTextBounds(maxLabel, 0, maxLabel.length(), rect);
        float width = (float) rect.width();
        this.leftPadding = AppExtensionsKt.dpToPx(context, 20.0f) + width;
    }

    /**
     * Kotlin default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0, so mask 6 fills both.
     */
    public ChartView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ChartView(Context context) {
        // Mask 6: no attributes and style 0.
        this(context, null, 0, 6, null);
    }

    public ChartView(Context context, AttributeSet attributeSet) {
        // Mask 4: only defStyleAttr falls back to 0.
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Records leftPadding as x and the new height as y; drawing reads getWidth and getHeight
        // directly.
        this.size.set(this.leftPadding, (float) height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        if (this.showAverageLine) {
            // Uses the same value-to-y mapping as the points. Example: height 600, both paddings
            // 100, maxValue 2000 and average 500 give 500/2000 × 400 + 100 = 200, so y = 400.
            float height = ((float) getHeight()) - ((float) ((this.averageValue / ((double) this.maxValue)) * ((double) ((((float) getHeight()) - this.topPadding) - this.bottomPadding)) + ((double) this.topPadding)));
            float startX = this.leftPadding;
            // Like the grid lines, it runs from leftPadding to width − rightPadding/2, past the
            // last point.
            float width = ((float) getWidth()) - (this.rightPadding / 2.0f);
            Paint paint = this.averagePaint;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            paint.setStrokeWidth(AppExtensionsKt.dpToPx(context, 1.0f));
            // The average line is dashed 3dp on, 4dp off, using averageLineDash; grid lines use
            // gridLineDash, 2dp on, 3dp off.
            paint.setPathEffect(this.averageLineDash);
            canvas.drawLine(startX, height, width, height, paint);
        }
        // The x of item i is leftPadding + columnSpacing + i × columnStep, so the last item lands at
        // width − rightPadding. Example: width 1000, leftPadding 60, rightPadding 100, spacing 50
        // and 8 items give columnStep ≈ 112.9, with x running from 110 to 900.
        float columnStep = ((((float) getWidth()) - this.leftPadding) - this.rightPadding - this.columnSpacing) / ((float) (this.dataList.size() - 1));
        // Example: height 600 with both paddings 100 gives rowStep 80.
        float rowStep = ((((float) getHeight()) - this.topPadding) - this.bottomPadding) / ((float) (this.gridLineCount - 1));
        // linePath is reused across draws, so it is cleared before the new polyline is built.
        this.linePath.reset();
        int lineCount = this.gridLineCount;
        for (int row = 0; row < lineCount; row++) {
            float lineStartX = this.leftPadding;
            float offset = ((float) row) * rowStep;
            // Row 0 sits at height − topPadding, the y of a value of 0; with the example above,
            // rows fall at 500, 420, …, 100.
            float lineY = ((float) getHeight()) - offset - this.topPadding;
            float lineEndX = ((float) getWidth()) - (this.rightPadding / 2.0f);
            float lineEndY = ((float) getHeight()) - offset - this.topPadding;
            Paint gridLinePaint = this.gridPaint;
            gridLinePaint.setColor(this.gridColor);
            Context viewContext = getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            gridLinePaint.setStrokeWidth(AppExtensionsKt.dpToPx(viewContext, 1.0f));
            gridLinePaint.setPathEffect(this.gridLineDash);
            canvas.drawLine(lineStartX, lineY, lineEndX, lineEndY, gridLinePaint);
        }
        Iterator<ChartCapacityData> lineIterator = this.dataList.iterator();
        int lineIndex = 0;
        while (lineIterator.hasNext()) {
            ChartCapacityData data = lineIterator.next();
            int nextIndex = lineIndex + 1;
            // The index can only go negative through int overflow; this mirrors Kotlin's
            // indexed-loop guard.
            if (lineIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float pointX = (((float) lineIndex) * columnStep) + this.leftPadding + this.columnSpacing;
            float pointY = ((float) getHeight()) - ((float) ((data.getValue(this.chartOption) / ((double) this.maxValue)) * ((double) ((((float) getHeight()) - this.topPadding) - this.bottomPadding)) + ((double) this.topPadding)));
            // The first entry starts the path and each later one extends it, so the polyline joins
            // every entry, zero values included.
            if (lineIndex == 0) {
                this.linePath.moveTo(pointX, pointY);
            } else {
                this.linePath.lineTo(pointX, pointY);
            }
            lineIndex = nextIndex;
        }
        Path path = this.linePath;
        Paint strokePaint = this.linePaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(this.lineColor);
        strokePaint.setStrokeWidth(this.lineWidth);
        canvas.drawPath(path, strokePaint);
        Iterator<ChartCapacityData> dotIterator = this.dataList.iterator();
        int dotIndex = 0;
        while (dotIterator.hasNext()) {
            ChartCapacityData entry = dotIterator.next();
            int nextIndex = dotIndex + 1;
            if (dotIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Dots and value labels are skipped for values of 0 or below, while the line still
            // passes through those entries.
            if (entry.getValue(this.chartOption) > 0.0d) {
                float pointX = (((float) dotIndex) * columnStep) + this.leftPadding + this.columnSpacing;
                float pointY = ((float) getHeight()) - ((float) ((entry.getValue(this.chartOption) / ((double) this.maxValue)) * ((double) ((((float) getHeight()) - this.topPadding) - this.bottomPadding)) + ((double) this.topPadding)));
                float radius = this.pointRadius;
                Paint dotPaint = this.circlePaint;
                dotPaint.setColor(this.pointColor);
                canvas.drawCircle(pointX, pointY, radius, dotPaint);
                double pointValue = entry.getValue(this.chartOption);
                if (this.showData) {
                    // Fluid ounces show one decimal, for example 12.3; other units show the
                    // rounded integer.
                    String valueText = AppSettings.INSTANCE.getWaterUnit() == WaterUnit.FL_OZ ? String.valueOf(AppExtensionsKt.roundTo(pointValue, 1)) : String.valueOf(MathKt.roundToInt(pointValue));
                    Context viewContext = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    // The label is centred on the dot's x, 15dp above it.
                    float textY = pointY - AppExtensionsKt.dpToPx(viewContext, 15.0f);
                    TextPaint textPaint = this.valueTextPaint;
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueText, pointX, textY, textPaint);
                }
            }
            dotIndex = nextIndex;
        }
        // Same spacing as columnStep, so each title sits under its point.
        float titleStep = ((((float) getWidth()) - this.leftPadding) - this.rightPadding - this.columnSpacing) / ((float) (this.dataList.size() - 1));
        Iterator<ChartCapacityData> titleIterator = this.dataList.iterator();
        int titleIndex = 0;
        while (titleIterator.hasNext()) {
            ChartCapacityData entry = titleIterator.next();
            int nextIndex = titleIndex + 1;
            if (titleIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Entries with isDraw false keep their column but get no title.
            if (entry.isDraw) {
                Number titleResId = entry.titleResId;
                String titleText;
                // A string resource wins when titleResId is set; title is used when there is no id
                // or getString yields null.
                if (titleResId != null) {
                    int resId = titleResId.intValue();
                    titleText = getContext().getString(resId);
                    if (titleText == null) {
                        titleText = entry.title;
                    }
                } else {
                    titleText = entry.title;
                }
                Intrinsics.checkExpressionValueIsNotNull(titleText, "chartMonthCapacityData.t\u2026rtMonthCapacityData.title");
                TextPaint measurePaint = this.monthTextPaint;
                Rect rect = new Rect();
                measurePaint.getTextBounds(titleText, 0, titleText.length(), rect);
                int textHeight = rect.height();
                float titleX = (((float) titleIndex) * titleStep) + this.leftPadding + this.columnSpacing;
                // The baseline is one text height plus 12dp below the zero line, inside the
                // topPadding band.
                float titleTop = (((float) getHeight()) - this.topPadding) + ((float) textHeight);
                Context viewContext = getContext();
                Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                float titleY = AppExtensionsKt.dpToPx(viewContext, 12.0f) + titleTop;
                TextPaint titlePaint = this.monthTextPaint;
                titlePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(titleText, titleX, titleY, titlePaint);
            }
            titleIndex = nextIndex;
        }
        float gridHeight = (((float) getHeight()) - this.topPadding) - this.bottomPadding;
        int labelCount = this.gridLineCount;
        float labelStep = gridHeight / ((float) (labelCount - 1));
        for (int row = 0; row < labelCount; row++) {
            // Labels count up from 0 in steps of stepValue; step 400 gives 0, 400, …, 2000.
            String axisLabel = String.valueOf(this.stepValue * row);
            TextPaint measurePaint = this.axisTextPaint;
            Rect bounds = new Rect();
            measurePaint.getTextBounds(axisLabel, 0, axisLabel.length(), bounds);
            int textHeight = bounds.height();
            float axisX = this.leftPadding;
            Context viewContext = getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            float textX = axisX - AppExtensionsKt.dpToPx(viewContext, 10.0f);
            // Label 0 keeps its baseline on the zero line; the others move down by half their text
            // height so they centre on their grid line.
            float labelY = ((((float) getHeight()) - (((float) row) * labelStep)) - this.topPadding) + ((float) (row == 0 ? 0 : textHeight / 2));
            TextPaint axisPaint = this.axisTextPaint;
            axisPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLabel, textX, labelY, axisPaint);
        }
    }
}
