/*
 * Linear layout manager that shrinks, and optionally fades, each child by its horizontal distance
 * from the list's center. It reapplies the effect after every layout pass and every horizontal
 * scroll.
 */
package com.dorvetor.drinkwater.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManagerHorizontal extends LinearLayoutManager {

    public float minScale = 0.66f;
    public float distanceRatio = 0.9f;
    public boolean fadeEnabled = true;

    public PickerLayoutManagerHorizontal(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public final void scaleChildren() {
        float centerX = getWidth() / 2f;
        float maxDistance = distanceRatio * centerX;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The formula is scale = 1 - minScale * d / maxDistance, with d capped at maxDistance.
            // Example: width 1000 gives centerX 500 and maxDistance 450. A centered child gets
            // 1.0, one 225 px off gets 0.67, and one 450 px or more off gets 0.34.
            float scale = minScale * -1.0F * Math.min(maxDistance, Math.abs(centerX - childCenterX)) / maxDistance + 1.0F;

            child.setScaleX(scale);
            child.setScaleY(scale);

            if (fadeEnabled) {
                // Alpha reuses the scale, so with the default settings the farthest children are
                // drawn at 0.34 opacity.
                child.setAlpha(scale);
            }

        }
    }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override public void onScrollStateChanged(int state) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
        super.onScrollStateChanged(state);
    }

    @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildren();
            return scrolled;
        } else {
            return 0;
        }
    }

}
