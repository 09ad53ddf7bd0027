/*
 * Hosts a 24-hour TimePicker dialog body with a title, a validation message and Cancel and OK
 * buttons, reporting results through the onCancel and onTimePicked function fields. selectedTime
 * mirrors the picker: setTime writes both, and each picker change rewrites it and re-runs isValid,
 * which shows the error text and disables OK for a rejected time. When checkValid is set, a time
 * later than the current clock time is rejected, and OK checks isValid again before handing
 * selectedTime to onTimePicked. Setters return this so calls can be chained.
 */
package app.drink.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.TimeOfDay;

import com.dorvetor.drinkwater.R;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimePickerView extends TouchBlockLayout {
    public HashMap viewCache;
    public Function0<Unit> onCancel;
    public Function1<? super TimeOfDay, Unit> onTimePicked;
    /**
     * Starts as -1:-1 until setTime or a picker change fills it; the same object is passed to
     * onTimePicked, so later changes alter what the receiver holds.
     */
    public TimeOfDay selectedTime = new TimeOfDay(-1, -1);
    /**
     * When false, every time is accepted.
     */
    public boolean checkValid;
    /**
     * Text shown in tvValid for a rejected time; the constructor fills it from a string resource.
     */
    public String errorMessage;

    /**
     * Reads the device clock in the default time zone and converts it to a TimeOfDay.
     */
    private final TimeOfDay getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        return AppExtensionsKt.toTimeOfDay(calendar);
    }

    public final TimePickerView setErrorMessage(String errorMsg) {
        this.errorMessage = errorMsg;
        return this;
    }

    /**
     * Writes the values into selectedTime and the picker; the error label and OK state are not
     * updated here, only by picker change events.
     */
    public final TimePickerView setTime(int hour, int minute, boolean checkValid) {
        this.checkValid = checkValid;
        this.selectedTime.hour = hour;
        this.selectedTime.minute = minute;
        int sdkInt = Build.VERSION.SDK_INT;
        int viewId;
        TimePicker picker;
        // setHour and setMinute exist from API 23 (M); older versions use setCurrentHour and
        // setCurrentMinute.
        if (sdkInt >= Build.VERSION_CODES.M) {
            viewId = R.id.timePicker;
            picker = (TimePicker) this.findViewCached(viewId);
            picker.setHour(hour);
            viewId = R.id.timePicker;
            picker = (TimePicker) this.findViewCached(viewId);
            picker.setMinute(minute);
        } else {
            viewId = R.id.timePicker;
            picker = (TimePicker) this.findViewCached(viewId);
            picker.setCurrentHour(hour);
            viewId = R.id.timePicker;
            picker = (TimePicker) this.findViewCached(viewId);
            picker.setCurrentMinute(minute);
        }

        return this;
    }

    /**
     * Default-argument form: bit 4 of mask forces checkValid to false, so setTimeWithDefaults(v,
     * 8, 30, true, 4) sets 8:30 with no check.
     */
    public static TimePickerView setTimeWithDefaults(TimePickerView view, int hour, int minute, boolean checkValid, int mask) {
        if ((mask & 4) != 0) {
            checkValid = false;
        }

        return view.setTime(hour, minute, checkValid);
    }

    public final TimePickerView setTitle(String title) {
        TextView titleView = (TextView) this.findViewCached(R.id.tvTitle);
        titleView.setText(title);
        return this;
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function1<TimeOfDay, Unit> getOnTimePicked() {
        return (Function1<TimeOfDay, Unit>) this.onTimePicked;
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setOnTimePicked(Function1<? super TimeOfDay, Unit> onTimePicked) {
        this.onTimePicked = onTimePicked;
    }

    /**
     * Inflates the layout before any lookup, switches the picker to 24-hour display and wires the
     * change listener and both buttons.
     */
    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.errorMessage = context.getString(R.string.error_time_drink);
        View.inflate(context, R.layout.dialog_time_picker, this);
        int viewId = R.id.timePicker;
        ((TimePicker) this.findViewCached(viewId)).setIs24HourView(true);
        viewId = R.id.timePicker;
        ((TimePicker) this.findViewCached(viewId)).setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public final void onTimeChanged(TimePicker picker, int hour, int minute) {
                TimePickerView pickerView = TimePickerView.this;
                pickerView.selectedTime.hour = hour;
                pickerView.selectedTime.minute = minute;
                TextView validView;
                int id;
                // A rejected time shows errorMessage and disables OK; an accepted one hides the
                // message and re-enables OK.
                if (!TimePickerView.isValid(pickerView)) {
                    id = R.id.tvValid;
                    validView = (TextView) pickerView.findViewCached(id);
                    validView.setText(pickerView.errorMessage);
                    id = R.id.tvValid;
                    validView = (TextView) pickerView.findViewCached(id);
                    validView.setVisibility(View.VISIBLE);
                    int okId = R.id.tvOk;
                    ((TextView) pickerView.findViewCached(okId)).setEnabled(false);
                } else {
                    id = R.id.tvValid;
                    validView = (TextView) pickerView.findViewCached(id);
                    validView.setVisibility(View.GONE);
                    id = R.id.tvOk;
                    ((TextView) pickerView.findViewCached(id)).setEnabled(true);
                }

            }
        });
        ((TextView) this.findViewCached(R.id.tvCancel)).setOnClickListener(new TimePickerView.TimeClickListener(0, this));
        ((TextView) this.findViewCached(R.id.tvOk)).setOnClickListener(new TimePickerView.TimeClickListener(1, this));
    }

    /**
     * Bit 2 of mask drops attrs to null and bit 4 sets defStyleAttr to 0; the context-only
     * constructor passes 6 to clear both.
     */
    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TimePickerView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Looks up a child view once and caches it by id.
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null result is cached as well, but get then returns null, so the id is searched again
        // next time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    // A picked time is valid when no check is requested or it is not later than now.
    public static final boolean isValid(TimePickerView view) {
        // Compares minute counts from toMinutes: with the check on, a selection giving 1080
        // against a current 1020 fails, while equal counts pass.
        return !view.checkValid || view.selectedTime.toMinutes() <= view.getCurrentTime().toMinutes();
    }

    /**
     * Button handler: action 0 is Cancel and calls onCancel; action 1 is OK and calls onTimePicked
     * only if the time passes isValid, so OK does nothing for a rejected time even if enabled.
     */
    public static final class TimeClickListener implements View.OnClickListener {
        public final int action;
        public final TimePickerView owner;

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0:
                    Function0<Unit> onCancel = this.owner.getOnCancel();
                    if (onCancel != null) {
                        onCancel.invoke();
                    }

                    return;
                case 1:
                    if (TimePickerView.isValid(this.owner)) {
                        Function1<TimeOfDay, Unit> onTimePicked = this.owner.getOnTimePicked();
                        if (onTimePicked != null) {
                            onTimePicked.invoke(this.owner.selectedTime);
                        }
                    }
                    return;

                default:
                    throw null;
            }
        }

        public TimeClickListener(int action, TimePickerView owner) {
            this.action = action;
            this.owner = owner;
        }
    }
}
