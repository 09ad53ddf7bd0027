/*
 * An abstract ConstraintLayout base whose onTouchEvent always returns true. Touches that reach it
 * without being handled by a child stop here instead of passing to views behind it; IconPickerView
 * builds on it.
 */
package app.drink.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TouchBlockLayout extends ConstraintLayout {

    public TouchBlockLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public TouchBlockLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchBlockLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // consumes every touch so it doesn't reach the views below
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because super is never called, ConstraintLayout's own touch handling is skipped, so a
        // click listener set on this layout itself does not fire.
        return true;
    }
}
