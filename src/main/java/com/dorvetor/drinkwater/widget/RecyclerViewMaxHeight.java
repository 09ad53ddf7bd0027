/*
 * RecyclerView whose measured height is capped at 240 dp. onMeasure swaps the incoming height spec
 * for an AT_MOST spec of that size before handing it to RecyclerView's own measuring, and passes
 * the width spec through unchanged.
 */
package com.dorvetor.drinkwater.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecyclerViewMaxHeight extends RecyclerView {
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec;
        Context context = this.getContext();
        // The cap is converted by dpToPx on every measure pass, using the view's current context.
        int adjustedMaxHeight = (int) AppExtensionsKt.dpToPx(context, 240.0F);
        // With AT_MOST the list may be shorter than the 240 cap
        // but never taller. The parent's height spec is ignored, even an exact one.
        newHeightSpec = View.MeasureSpec.makeMeasureSpec(adjustedMaxHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, newHeightSpec);
    }

    public RecyclerViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 of mask choose null attrs and a zero defStyleAttr; mask 6 from the
        // one-argument constructor selects both.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RecyclerViewMaxHeight(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public RecyclerViewMaxHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
