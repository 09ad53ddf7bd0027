/*
 * Zero-argument function that builds a TimePickerView with default attributes and a newly
 * generated view id; EditCupView wraps it in a lazy, so the picker is built once.
 */
package app.drink.view;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimePickerFactory extends Lambda<TimePickerView> implements Function0<TimePickerView> {
    public final Context context;

    public TimePickerFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public TimePickerView invoke() {
        TimePickerView view = new TimePickerView(context, null, 0, 6, null);
        view.setId(View.generateViewId());
        return view;
    }
}
