/*
 * Accepts a whole number of minutes from 0 to MAX_MINUTES inclusive. While the text is rejected,
 * it shows that range with a minutes label.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Sports editor of AdjustWaterDialog: minutes of sport a day, a whole number from 0 to a full day.
 */
public final class SportsView extends NumberEditView {
    // Minutes in a day
    public static final int MAX_MINUTES = 1440;

    public SportsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, R.layout.view_update_sports, R.id.edtSports);
    }

    @Override
    protected Number parse(String text) {
        Integer sports = StringsKt.toIntOrNull(text);
        // toIntOrNull rejects decimals and blank text, so "90" passes while "1.5", "-5" and "1441"
        // fail.
        if (sports == null || sports < 0 || sports > MAX_MINUTES) {
            return null;
        }
        return sports;
    }

    @Override
    protected String errorText() {
        return "0 - " + MAX_MINUTES + " " + getContext().getString(R.string.minutes_space);
    }

    // Prefills the field with the current minutes.
    public final void setSports(int minutes) {
        // Setting the text runs the validator, so OK and tvError match the prefilled value.
        editText.setText(String.valueOf(minutes));
    }

    public final void setOnChangeSports(Function1<? super Number, Unit> onChangeSports) {
        // The callback receives the parsed Integer.
        this.onChange = onChangeSports;
    }
}
