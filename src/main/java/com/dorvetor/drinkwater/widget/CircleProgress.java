/*
 * Ring progress view that strokes an arc inside its bounds. The constructor sets defaults and a
 * stroke Paint, then replaces color, max, progress and stroke width from the cardAttrs attributes.
 * onSizeChanged fits the arc rectangle to the view, and onDraw sweeps progress/max of a full turn
 * clockwise from the top.
 */
package com.dorvetor.drinkwater.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.styles.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CircleProgress extends View {
    public final RectF rect;
    public int progress;
    public int max;
    public int color;
    public float strokeWidth;
    public final Paint paint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 50 with max 100 gives 180 degrees, a half ring from the top round the
        // right side to the bottom. Values are not clamped, and a sweep of 360 or more draws the
        // full ring.
        float angle = ((float) this.progress / (float) this.max) * 360.0F;
        if (canvas != null) {
            RectF arcRect = this.rect;
            Paint arcPaint = this.paint;
            // Reapplied here because the attribute values replace these fields after the Paint was
            // first set up.
            arcPaint.setStrokeWidth(this.strokeWidth);
            arcPaint.setColor(this.color);
            canvas.drawArc(arcRect, 270.0F, angle, false, arcPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each side is inset by strokeWidth so the stroke, centered on the rectangle's edge, stays
        // inside the view; a 200 by 200 view with stroke 20 gives 20,20 to 180,180.
        this.rect.set(
                0.0F + this.strokeWidth,
                0.0F + this.strokeWidth,
                (float)this.getWidth() - this.strokeWidth,
                (float)this.getHeight() - this.strokeWidth);
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }

    public CircleProgress(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progress = 50;
        this.max = 100;
        this.color = Color.CYAN;
        this.strokeWidth = 20.0F;
        Paint paint = new Paint();
        paint.setStrokeWidth(this.strokeWidth);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;

        // The view has no size yet, so this rectangle is only right after onSizeChanged resets it;
        // it also uses the default stroke width, not the attribute value.
        this.rect =
                new RectF(
                        0.0F + this.strokeWidth,
                        0.0F + this.strokeWidth,
                        (float)this.getWidth() - this.strokeWidth,
                        (float)this.getHeight() - this.strokeWidth);
        TypedArray obtainedAttributes =
                context.obtainStyledAttributes(attrs, StyleableIds.cardAttrs);
        this.color =
                obtainedAttributes.getColor(1, Color.GRAY);
        this.max = obtainedAttributes.getInt(0, 100);
        this.progress =
                obtainedAttributes.getInt(2, 50);
        this.strokeWidth =
                obtainedAttributes
                        .getDimension(3, 20.0F);
        obtainedAttributes.recycle();
    }

    public CircleProgress(
            Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 selects null attrs and bit 4 a zero defStyleAttr; the one-argument
        // constructor passes 6 for both.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CircleProgress(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
