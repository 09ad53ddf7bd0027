/*
 * Plain view that consumes every touch event passed to it by returning true. A touch landing on it
 * is therefore not handed on to views below it in the same parent, so placing it over other
 * content blocks their touches.
 */
package com.dorvetor.drinkwater.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewDisableTouch extends View {
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public ViewDisableTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With mask 6, the one-argument constructor gets null attrs and a defStyleAttr of 0.
     */
    public ViewDisableTouch(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }


    public ViewDisableTouch(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ViewDisableTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
