/*
 * All three constructors funnel into the three-argument one, which falls back to the platform
 * textViewStyle attribute. It then turns on uniform autosizing with the library's default minimum,
 * maximum and step sizes.
 */
package com.dorvetor.drinkwater.widget.autotext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A TextView whose text size shrinks uniformly so that its text fits the view.
 */
public class AutofitTextView extends AppCompatTextView {

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Applied after super has read the XML attributes, so it replaces any autosize type given
        // there.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
