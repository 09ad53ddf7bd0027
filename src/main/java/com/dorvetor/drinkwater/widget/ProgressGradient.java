/*
 * Horizontal seek bar drawn as round-capped strokes along the vertical center. The track runs from
 * getStartX to getEndX, half a thumbSize in from each edge. It is drawn twice: a border stroke
 * thumbSize wide, then a white stroke 2 px narrower. The fill runs from the start to thumbX with a
 * left-to-right gradient from startColor to endColor. thumbX, in pixels, holds the position:
 * touches move it and derive progress from it, setProgress works the other way, and the listener
 * hears of each touch change.
 */
package com.dorvetor.drinkwater.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.styles.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressGradient extends View {
    public LinearGradient gradient;
    /**
     * X coordinate of the fill's end, in pixels; it stays 0 until the first onSizeChanged moves it
     * to getStartX.
     */
    public float thumbX;
    public float thumbSize;
    public Paint progressPaint = new Paint();
    public Paint borderPaint = new Paint();
    public Paint highlightPaint = new Paint();
    public Path progressPath = new Path();
    public Path trackPath = new Path();
    public int borderColor;
    public int progress;
    public int startColor;
    public int endColor;
    public float shadowRadius;
    public OnSeekChangeListener seekListener;
    /**
     * Starts false unless the attribute at index 0 sets it. When false, touches are consumed but
     * change nothing.
     */
    public boolean touchEnabled;
    public boolean hasShadow;
    public boolean showWhenZero;

    final public ProgressGradient.OnSeekChangeListener getOnSeekChangeListener() {
        return this.seekListener;
    }

    final public void setOnSeekChangeListener(ProgressGradient.OnSeekChangeListener value) {
        this.seekListener = value;
    }

    public final void setShowWhenZero(boolean value) {
        this.showWhenZero = value;
        invalidate();
    }

    public final float getStartX() {
        return this.thumbSize / 2;
    }

    public final float getEndX() {
        return (float) this.getWidth() - this.thumbSize / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.progressPath;
        path.reset();
        path.moveTo(getStartX(), (float)this.getHeight() / 2.0F);
        // Math.min caps the fill at the track's end if thumbX lies past getEndX, as can happen
        // after the view shrinks.
        path.lineTo(Math.min(this.thumbX, getEndX()), (float)this.getHeight() / 2.0F);
        if (canvas != null) {
            canvas.drawPath(this.trackPath, this.borderPaint);
        }

        if (canvas != null) {
            canvas.drawPath(this.trackPath, this.highlightPaint);
        }

        // With showWhenZero set, the fill is drawn at every progress; otherwise a progress of 0
        // hides it.
        if (this.showWhenZero) {
            if (canvas != null) {
                canvas.drawPath(this.progressPath, this.progressPaint);
            }
        } else if (this.progress > 0 && canvas != null) {
            canvas.drawPath(this.progressPath, this.progressPaint);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Path path = this.trackPath;
        path.reset();
        path.moveTo(this.thumbSize / (float)2,
                (float)this.getHeight() / 2.0F);
        path.lineTo((float)this.getWidth() - this.thumbSize / (float)2,
                (float)this.getHeight() / 2.0F);
        // The gradient spans 0 to the full width, so the fill shows only the part of the color
        // ramp under it; a fill to the middle ends near the midpoint color.
        this.gradient = new LinearGradient(0.0F, 0.0F, (float)this
                .getWidth(), 0.0F, this.startColor, this.endColor, Shader.TileMode.MIRROR);
        this.progressPaint.setShader(this.gradient);
        // Only an unset thumbX is moved to the start. A later resize keeps its pixel value, so
        // progress is not reapplied to the new width.
        if (this.thumbX == 0.0F) {
            this.thumbX = this.getStartX();
        }
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Inverse of setProgress. Example: width 220, thumbSize 20 and thumbX 110 give (110 - 10) /
     * 200 * 100 = 50. If width equals thumbSize and thumbX sits at the start, the division is 0/0,
     * which is NaN, and the method throws instead of rounding.
     */
    private final int getPercentProgress() {
        float percent = (this.thumbX - this.thumbSize / 2)
                                     / ((float)this
                                                .getWidth() - this.thumbSize) * (float)100;
        if (Float.isNaN(percent)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(percent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every path returns true, so the view consumes ACTION_DOWN and therefore keeps receiving
        // the rest of the gesture. With touch disabled, events are swallowed without any change.
        if (this.touchEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (event.getX() < this.getStartX()) {
                        this.thumbX = this.getStartX();
                    } else if (event.getX() > this.getEndX()) {
                        this.thumbX = this.getEndX();
                    } else if (event.getX() >= this.getStartX() && event.getX() <= this.getEndX()) {
                        this.thumbX = event.getX();
                    }

                    this.progress = this.getPercentProgress();
                    if (this.seekListener != null) {
                        // onStartTracking fires only here, on the first touch, and is followed at
                        // once by onProgressChanged with the same value.
                        this.seekListener.onStartTracking(this, this.progress);
                    }

                    if (this.seekListener != null) {
                        this.seekListener.onProgressChanged(this, this.progress);
                    }

                    this.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release or cancel recomputes progress from the last thumbX and reports it
                    // once more without redrawing, since the thumb did not move.
                    this.progress = this.getPercentProgress();
                    if (this.seekListener != null) {
                        this.seekListener.onProgressChanged(this, this.progress);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getX() < this.getStartX()) {
                        this.thumbX = this.thumbSize / (float)2;
                    } else if (event.getX() > this.getEndX()) {
                        this.thumbX = this.getEndX();
                    } else if (event.getX() >= this.getStartX() && event.getX() <= this.getEndX()) {
                        this.thumbX = event.getX();
                    }

                    this.progress = this.getPercentProgress();
                    if (this.seekListener != null) {
                        this.seekListener.onProgressChanged(this, this.progress);
                    }

                    this.invalidate();
                    break;
                default:
                    return true;
            }
        }

        return true;
    }

    public final void setProgress(final int value) {
        // The work is posted so it runs on the UI thread, which lets callers on any thread use
        // this method; the listener is not notified.
        this.post(new Runnable() {
            @Override
            public final void run() {
                int clamped = value;
                if (clamped < 0) {
                    clamped = 0;
                } else if (clamped > 100) {
                    clamped = 100;
                }
                ProgressGradient.this.progress = clamped;
                float width = ProgressGradient.this.getWidth();
                float size = ProgressGradient.this.thumbSize;
                // Example: width 220, thumbSize 20 and setProgress(25) give thumbX = 10 + 0.25 *
                // 200 = 60. setProgress(150) is clamped to 100 and puts thumbX at 210, the track's
                // end.
                ProgressGradient.this.thumbX = size / 2 + ProgressGradient.this.progress / 100.0F * (width - size);
                ProgressGradient.this.invalidate();
            }
        });
    }

    public ProgressGradient(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field defaults are set first so that the attribute lookups for startColor, endColor and
        // shadowRadius fall back to them.
        this.thumbSize = 20.0F;
        this.borderColor = Color.BLACK;
        this.startColor = Color.parseColor("#197ad6");
        this.endColor = Color.parseColor("#82d5f8");
        this.shadowRadius = 5.0F;
        this.showWhenZero = true;
        TypedArray obtainedAttributes =
                context.obtainStyledAttributes(attrs, StyleableIds.dialogAttrs);
        this.thumbSize =
                obtainedAttributes.getDimension(2, 20.0F);
        this.hasShadow = obtainedAttributes.getBoolean(3, false);
        this.borderColor =
                obtainedAttributes.getColor(6, Color.BLACK);
        this.startColor = obtainedAttributes.getColor(
                7, this.startColor);
        this.endColor =
                obtainedAttributes.getColor(1, this.endColor);
        this.shadowRadius = obtainedAttributes
                .getDimension(5, this.shadowRadius);
        this.touchEnabled = obtainedAttributes
                .getBoolean(0, this.touchEnabled);
        this.showWhenZero =
                obtainedAttributes.getBoolean(4, true);
        obtainedAttributes.recycle();
        Paint fillPaint = this.progressPaint;
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(this.startColor);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // With the default thumbSize of 20, the border stroke is 20, the white stroke 18 and the
        // fill 10. That leaves a 1 px rim and a 4 px white band on each side of the fill.
        fillPaint.setStrokeWidth(this.thumbSize - (float)10);
        Paint outlinePaint = this.borderPaint;
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setColor(this.borderColor);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeWidth(this.thumbSize);
        if (this.hasShadow) {
            outlinePaint.setShadowLayer(this.shadowRadius, 0.0F, 0.0F, this.borderColor);
        }

        Paint innerPaint = this.highlightPaint;
        innerPaint.setAntiAlias(true);
        innerPaint.setDither(true);
        innerPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setStrokeWidth(this.thumbSize - (float)2);
    }

    public ProgressGradient(
            Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ProgressGradient(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ProgressGradient(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * onStartTracking is sent only on ACTION_DOWN. onProgressChanged is sent on down, move, up and
     * cancel, each time with the rounded percentage from 0 to 100.
     */
    public interface OnSeekChangeListener {
        void onStartTracking(ProgressGradient progressGradient, int progress);

        void onProgressChanged(ProgressGradient progressGradient, int progress);
    }
}
