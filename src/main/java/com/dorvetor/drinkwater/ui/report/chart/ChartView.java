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
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;

/**
 * Line chart of dataList values for chartOption. It draws gridLineCount horizontal lines labelled
 * 0 to maxValue, an optional dashed average line, value labels and column titles.
 */
public final class ChartView extends View {
    public double averageValue;
    public final Paint averagePaint;
    public final TextPaint axisTextPaint;
    public ChartType chartOption;
    public final Paint circlePaint;
    public float columnSpacing;
    public ArrayList<ChartCapacityData> dataList;
    public final DashPathEffect gridDashEffect;
    public int gridColor;
    /**
     * Six lines give five intervals. This is why roundToNiceStep divides by 5 and maxValue is 5 ×
     * stepValue.
     */
    public final int gridLineCount;
    public final Paint gridPaint;
    public float leftPadding;
    public int lineColor;
    public final Paint linePaint;
    public final Path linePath;
    public float lineWidth;
    public int maxValue;
    public final TextPaint monthTextPaint;
    public int pointColor;
    public float pointRadius;
    public float rightPadding;
    public boolean showAverageLine;
    public boolean showData;
    public final DashPathEffect averageDashEffect;
    public PointF size;
    public int stepValue;
    public float topPadding;
    public float bottomPadding;
    public final TextPaint valueTextPaint;

    // Picks a round axis step for a fifth of the given maximum.
    public final int roundToNiceStep(double d) {
        // Example: d = 730 gives step 146, which falls in 101..1000, so the result is ceil(1.46) ×
        // 100 = 200 and the axis tops out at 1000.
        double step = d / ((double) 5);
        // A NaN input throws IllegalArgumentException here, from roundToInt.
        int rounded = MathKt.roundToInt(step);
        int result;
        // Bands by the rounded step: 0..100 rounds up to tens, 101..1000 to hundreds,
        // 1001..1,000,000 to thousands, and up to 1e9 to millions. Negative and larger steps give
        // 0, and an input of 0 also gives 0.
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
            result = AppExtensionsKt.ceilToInt(step / ((double) 10)) * 10;
        }
        return result;
    }

    /**
     * Recomputes the step, maxValue and left padding from the values for the current chartOption,
     * then redraws. A maximum of 0 or below is scaled as 100, which gives step 20 and maxValue
     * 100.
     */
    public final void updateScale() {
        Iterable<ChartCapacityData> iterable = this.dataList;
        ArrayList<Double> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ChartCapacityData chartCapacityData : iterable) {
            arrayList.add(Double.valueOf(chartCapacityData.getValue(this.chartOption)));
        }
        double maxData = AppExtensionsKt.max(arrayList);
        this.stepValue = roundToNiceStep(maxData <= 0 ? 100.0d : maxData);
        this.maxValue = (this.gridLineCount - 1) * this.stepValue;
        String valueOf = String.valueOf(this.maxValue);
        Rect rect = new Rect();
        this.axisTextPaint.getTextBounds(valueOf, 0, valueOf.length(), rect);
        float width = (float) rect.width();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The top label has the most digits, so its width plus 20dp leaves room for axis labels
        // drawn right-aligned 10dp left of leftPadding. This overrides any left padding set in
        // XML.
        this.leftPadding = AppExtensionsKt.dpToPx(context, 20.0f) + width;
        invalidate();
    }

    public final void setAverageValue(double d) {
        this.averageValue = d;
        invalidate();
    }

    public final void setData(ArrayList<ChartCapacityData> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "chartDatas");
        // Copies the caller's items into the chart's own list, so later edits to the caller's list
        // are not seen.
        this.dataList.clear();
        this.dataList.addAll(arrayList);
        updateScale();
    }

    public final void setShowAverageLine(boolean z) {
        this.showAverageLine = z;
        invalidate();
    }

    public final void setShowData(boolean z) {
        // Does not invalidate; the change shows on the next redraw.
        this.showData = z;
    }

    public final void setTypeShow(ChartType chartType) {
        Intrinsics.checkParameterIsNotNull(chartType, "chartOption");
        // Values depend on chartOption, so the scale is recomputed.
        this.chartOption = chartType;
        updateScale();
    }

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
        this.gridDashEffect = new DashPathEffect(new float[]{AppExtensionsKt.dpToPx(context, 3.0f), AppExtensionsKt.dpToPx(context, 4.0f)}, 0.0f);
        this.averageDashEffect = new DashPathEffect(new float[]{AppExtensionsKt.dpToPx(context, 2.0f), AppExtensionsKt.dpToPx(context, 3.0f)}, 0.0f);
        this.linePath = new Path();
        this.gridColor = Color.parseColor("#aaaaaa");
        this.lineColor = Color.parseColor("#0288d1");
        this.pointColor = Color.parseColor("#ff7700");
        this.lineWidth = AppExtensionsKt.dpToPx(context, 1.5f);
        this.showData = true;
        this.chartOption = ChartType.PERCENT;
        this.averageValue = 50.0d;
        // Attribute indices follow StyleableIds.unitAttrs: 0 top, 1 left, 2 right, 3 bottom. Each
        // falls back to 100px.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.unitAttrs);
        Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "context.obtainStyledAttr\u2026s, R.styleable.ChartView)");
        this.rightPadding = obtainStyledAttributes.getDimension(2, 100.0f);
        this.leftPadding = obtainStyledAttributes.getDimension(1, 100.0f);
        this.bottomPadding = obtainStyledAttributes.getDimension(3, 100.0f);
        this.topPadding = obtainStyledAttributes.getDimension(0, 100.0f);
        // All attribute reads come before recycle; the array must not be used after it.
        obtainStyledAttributes.recycle();
        this.axisTextPaint.setColor(-16777216);
        this.axisTextPaint.setAntiAlias(true);
        // The axis text size must be set before the label width is measured below.
        this.axisTextPaint.setTextSize(AppExtensionsKt.dpToPx(context, 12.0f));
        this.axisTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.samsungsans_medium));
        this.valueTextPaint.setColor(-16777216);
        this.valueTextPaint.setAntiAlias(true);
        this.valueTextPaint.setTextSize(AppExtensionsKt.dpToPx(context, 11.0f));
        this.valueTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.samsungsans_regular));
        this.monthTextPaint.setColor(-16777216);
        this.monthTextPaint.setAntiAlias(true);
        this.monthTextPaint.setTextSize(AppExtensionsKt.dpToPx(context, 12.0f));
        this.monthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.samsungsans_medium));
        this.linePaint.setColor(-16777216);
        this.linePaint.setAntiAlias(true);
        this.averagePaint.setColor(Color.parseColor("#0288d1"));
        this.averagePaint.setAntiAlias(true);
        this.circlePaint.setColor(-16777216);
        this.circlePaint.setAntiAlias(true);
        this.gridPaint.setColor(-16777216);
        this.gridPaint.setAntiAlias(true);
        Iterable<ChartCapacityData> iterable = this.dataList;
        ArrayList<Double> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ChartCapacityData chartCapacityData : iterable) {
            arrayList.add(Double.valueOf(chartCapacityData.getValue(this.chartOption)));
        }
        double maxData = AppExtensionsKt.max(arrayList);
        this.stepValue = roundToNiceStep(maxData <= 0 ? 100.0d : maxData);
        this.maxValue = (this.gridLineCount - 1) * this.stepValue;
        String valueOf = String.valueOf(this.maxValue);
        Rect rect = new Rect();
        this.axisTextPaint.getTextBounds(valueOf, 0, valueOf.length(), rect);
        float width = (float) rect.width();
        this.leftPadding = AppExtensionsKt.dpToPx(context, 20.0f) + width;
    }

    public ChartView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: mask bit 2 replaces attributeSet with null, and bit 4
        // replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ChartView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.size.set(this.leftPadding, (float) height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        if (this.showAverageLine) {
            // Every point uses the same value-to-y mapping: y = height − (value / maxValue ×
            // plotHeight + topPadding). So topPadding is the gap below the zero line and
            // bottomPadding the gap above maxValue. Example: height 1000, both paddings 100,
            // maxValue 100 and value 50 give y = 500.
            float height = ((float) getHeight()) - ((float) ((this.averageValue / ((double) this.maxValue)) * ((double) ((((float) getHeight()) - this.topPadding) - this.bottomPadding)) + ((double) this.topPadding)));
            float f = this.leftPadding;
            float width = ((float) getWidth()) - (this.rightPadding / 2.0f);
            Paint paint = this.averagePaint;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            paint.setStrokeWidth(AppExtensionsKt.dpToPx(context, 1.0f));
            // The average line is dashed 3dp on, 4dp off, using gridDashEffect; grid lines use
            // averageDashEffect, 2dp on, 3dp off.
            paint.setPathEffect(this.gridDashEffect);
            canvas.drawLine(f, height, width, height, paint);
        }
        // The x of item i is leftPadding + columnSpacing + i × width2, so the last item lands at
        // width − rightPadding. Example: width 1000, leftPadding 60, rightPadding 100, spacing 50
        // and 8 items give width2 ≈ 112.9, with x running from 110 to 900.
        float width2 = ((((float) getWidth()) - this.leftPadding) - this.rightPadding - this.columnSpacing) / ((float) (this.dataList.size() - 1));
        float height2 = ((((float) getHeight()) - this.topPadding) - this.bottomPadding) / ((float) (this.gridLineCount - 1));
        // Reset on each draw so the path does not keep points from the previous frame.
        this.linePath.reset();
        int lineCount = this.gridLineCount;
        for (int i2 = 0; i2 < lineCount; i2++) {
            float f2 = this.leftPadding;
            float offset = ((float) i2) * height2;
            float height3 = ((float) getHeight()) - offset - this.topPadding;
            float width3 = ((float) getWidth()) - (this.rightPadding / 2.0f);
            float height4 = ((float) getHeight()) - offset - this.topPadding;
            Paint paint2 = this.gridPaint;
            paint2.setColor(this.gridColor);
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            paint2.setStrokeWidth(AppExtensionsKt.dpToPx(context2, 1.0f));
            paint2.setPathEffect(this.averageDashEffect);
            canvas.drawLine(f2, height3, width3, height4, paint2);
        }
        Iterator<ChartCapacityData> it = this.dataList.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            ChartCapacityData data = it.next();
            int i4 = i3 + 1;
            // The index only goes negative after int overflow, and that case ends in a throw.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float f3 = (((float) i3) * width2) + this.leftPadding + this.columnSpacing;
            float height5 = ((float) getHeight()) - ((float) ((data.getValue(this.chartOption) / ((double) this.maxValue)) * ((double) ((((float) getHeight()) - this.topPadding) - this.bottomPadding)) + ((double) this.topPadding)));
            // The first item starts the path and the rest extend it, so zero values still bend the
            // line.
            if (i3 == 0) {
                this.linePath.moveTo(f3, height5);
            } else {
                this.linePath.lineTo(f3, height5);
            }
            i3 = i4;
        }
        Path path = this.linePath;
        Paint paint3 = this.linePaint;
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setColor(this.lineColor);
        paint3.setStrokeWidth(this.lineWidth);
        canvas.drawPath(path, paint3);
        Iterator<ChartCapacityData> it2 = this.dataList.iterator();
        int i5 = 0;
        while (it2.hasNext()) {
            ChartCapacityData chartCapacityData = it2.next();
            int i6 = i5 + 1;
            if (i5 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Dots and value labels are drawn only for values above 0.
            if (chartCapacityData.getValue(this.chartOption) > 0.0d) {
                float f4 = (((float) i5) * width2) + this.leftPadding + this.columnSpacing;
                float height6 = ((float) getHeight()) - ((float) ((chartCapacityData.getValue(this.chartOption) / ((double) this.maxValue)) * ((double) ((((float) getHeight()) - this.topPadding) - this.bottomPadding)) + ((double) this.topPadding)));
                float f5 = this.pointRadius;
                Paint paint4 = this.circlePaint;
                paint4.setColor(this.pointColor);
                canvas.drawCircle(f4, height6, f5, paint4);
                double a = chartCapacityData.getValue(this.chartOption);
                if (this.showData) {
                    AppSettings.Companion companion = AppSettings.Companion;
                    Objects.requireNonNull(companion);
                    // Fluid-ounce values show one decimal and other units a whole number. The
                    // label is centred 15dp above the dot.
                    String valueOf = AppSettings.INSTANCE.getWaterUnit() == WaterUnit.FL_OZ ? String.valueOf(AppExtensionsKt.roundTo(a, 1)) : String.valueOf(MathKt.roundToInt(a));
                    Context context3 = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                    float textY = height6 - AppExtensionsKt.dpToPx(context3, 15.0f);
                    TextPaint textPaint = this.valueTextPaint;
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueOf, f4, textY, textPaint);
                }
            }
            i5 = i6;
        }
        // Same spacing as width2, so each title sits under its point.
        float width4 = ((((float) getWidth()) - this.leftPadding) - this.rightPadding - this.columnSpacing) / ((float) (this.dataList.size() - 1));
        Iterator<ChartCapacityData> it3 = this.dataList.iterator();
        int i7 = 0;
        while (it3.hasNext()) {
            ChartCapacityData chartCapacityData2 = it3.next();
            int i8 = i7 + 1;
            if (i7 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Only items flagged isDraw get a title, taken from titleResId when set and otherwise
            // from title.
            if (chartCapacityData2.isDraw) {
                Number titleResId = chartCapacityData2.titleResId;
                String str2;
                if (titleResId != null) {
                    int intValue = titleResId.intValue();
                    str2 = getContext().getString(intValue);
                    if (str2 == null) {
                        str2 = chartCapacityData2.title;
                    }
                } else {
                    str2 = chartCapacityData2.title;
                }
                Intrinsics.checkExpressionValueIsNotNull(str2, "chartMonthCapacityData.t\u2026rtMonthCapacityData.title");
                TextPaint textPaint2 = this.monthTextPaint;
                Rect rect = new Rect();
                textPaint2.getTextBounds(str2, 0, str2.length(), rect);
                int height7 = rect.height();
                float f6 = (((float) i7) * width4) + this.leftPadding + this.columnSpacing;
                // Title baseline is height − topPadding + text height + 12dp, which puts it below
                // the zero line.
                float height8 = (((float) getHeight()) - this.topPadding) + ((float) height7);
                Context context5 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context5, "context");
                float textY2 = AppExtensionsKt.dpToPx(context5, 12.0f) + height8;
                TextPaint textPaint3 = this.monthTextPaint;
                textPaint3.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(str2, f6, textY2, textPaint3);
            }
            i7 = i8;
        }
        float height9 = (((float) getHeight()) - this.topPadding) - this.bottomPadding;
        int labelCount = this.gridLineCount;
        float labelStep = height9 / ((float) (labelCount - 1));
        for (int i9 = 0; i9 < labelCount; i9++) {
            // Labels run 0, step, 2 × step up to maxValue, matching the grid lines.
            String valueOf2 = String.valueOf(this.stepValue * i9);
            TextPaint textPaint4 = this.axisTextPaint;
            Rect rect2 = new Rect();
            textPaint4.getTextBounds(valueOf2, 0, valueOf2.length(), rect2);
            int height10 = rect2.height();
            float f7 = this.leftPadding;
            Context context6 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context6, "context");
            float textX = f7 - AppExtensionsKt.dpToPx(context6, 10.0f);
            // Labels above zero move down half their text height to centre on their line; the zero
            // label keeps its baseline on the zero line.
            float height11 = ((((float) getHeight()) - (((float) i9) * labelStep)) - this.topPadding) + ((float) (i9 == 0 ? 0 : height10 / 2));
            TextPaint textPaint5 = this.axisTextPaint;
            textPaint5.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(valueOf2, textX, height11, textPaint5);
        }
    }
}
