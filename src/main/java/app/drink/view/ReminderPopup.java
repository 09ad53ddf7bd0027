/*
 * Wraps a fixed-width PopupWindow that shows a wake-up time, a bed time and a repeat interval,
 * each set by a caller through the setters. Taps on the three rows are routed by
 * ReminderClickListener action codes 0 to 2 to the matching ReminderPopupListener method, and
 * closing the window calls its onDismiss. The listener is a plain field read at event time, so it
 * can be set after construction. showAt displays the window anchored to a view.
 */
package app.drink.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import com.dorvetor.drinkwater.R;

public final class ReminderPopup {
    public final Context context;
    public final View popupView;

    public PopupWindow popupWindow;
    /**
     * Optional; each event checks it for null before calling.
     */
    public ReminderPopupListener listener;

    /**
     * Each part goes through twoDigits, and the two results are joined with a colon into the
     * tvBedTime text.
     */
    public final void setBedTime(int hour, int minute) {
        TextView bedTimeView = (TextView) this.popupView.findViewById(R.id.tvBedTime);
        String hourText = AppExtensionsKt.twoDigits(hour);
        String minuteText = AppExtensionsKt.twoDigits(minute);
        bedTimeView.setText(hourText + ':' + minuteText);
    }

    /**
     * The interval is shown as its plain decimal number, without unit or padding.
     */
    public final void setInterval(int value) {
        TextView intervalView = (TextView) this.popupView.findViewById(R.id.tvInterval);
        intervalView.setText(String.valueOf(value));
    }

    public final void setWakeupTime(int hour, int minute) {
        TextView wakeupTimeView = (TextView) this.popupView.findViewById(R.id.tvWakeupTime);
        String hourText = AppExtensionsKt.twoDigits(hour);
        String minuteText = AppExtensionsKt.twoDigits(minute);
        wakeupTimeView.setText(hourText + ':' + minuteText);
    }

    /**
     * Aligns the popup's end edge with the anchor's end and places it below the anchor, then moves
     * it by -20 dp horizontally and -50 dp vertically.
     */
    public final void showAt(View view) {
        this.popupWindow.showAsDropDown(view, (int) AppExtensionsKt.dpToPx(this.context, -20.0F), -((int) AppExtensionsKt.dpToPx(this.context, 50.0F)), Gravity.TOP | Gravity.END);
    }

    public interface ReminderPopupListener {
        void onWakeupTimeClick();

        void onBedTimeClick();

        void onRepeatClick();

        void onDismiss();
    }

    /**
     * Row click handler: action 0 is the wake-up row, 1 the bed-time row and 2 the repeat row,
     * each forwarding to the listener if one is set.
     */
    public static final class ReminderClickListener implements View.OnClickListener {
        public final int action;
        public final ReminderPopup owner;

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0:
                    ReminderPopup.ReminderPopupListener listener = this.owner.listener;
                    if (listener != null) {
                        listener.onWakeupTimeClick();
                    }
                    return;

                case 1:
                    listener = this.owner.listener;
                    if (listener != null) {
                        listener.onBedTimeClick();
                    }
                    return;

                case 2:
                    listener = this.owner.listener;
                    if (listener != null) {
                        listener.onRepeatClick();
                    }
                    return;

                default:
                    throw null;
            }
        }

        public ReminderClickListener(int action, ReminderPopup owner) {
            this.action = action;
            this.owner = owner;
        }
    }

    /**
     * Builds the window and its content once; the setters later write into this same inflated
     * view.
     */
    public ReminderPopup(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow();
        int popupWidth = (int) AppExtensionsKt.dpToPx(this.context, 220.0F);
        // Inflated with no parent, so the window's width and height settings govern the content's
        // size.
        this.popupView = LayoutInflater.from(this.context).inflate(R.layout.view_set_reminder, null);
        // Focusable so the window takes input focus, letting keys such as back reach it.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setWidth(popupWidth);
        // The height follows the inflated content and the width is fixed at 220dp.
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setContentView(this.popupView);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0fffffff")));
        int viewId = R.id.lnWakeupTime;
        ((LinearLayoutCompat) this.popupView.findViewById(viewId)).setOnClickListener(new ReminderPopup.ReminderClickListener(0, this));
        viewId = R.id.lnBedTime;
        ((LinearLayoutCompat) this.popupView.findViewById(viewId)).setOnClickListener(new ReminderPopup.ReminderClickListener(1, this));
        viewId = R.id.lnRepeatTime;
        ((LinearLayoutCompat) this.popupView.findViewById(viewId)).setOnClickListener(new ReminderPopup.ReminderClickListener(2, this));
        // Every dismissal of the window, whatever its cause, is forwarded to listener.onDismiss.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ReminderPopup.ReminderPopupListener popupListener = ReminderPopup.this.listener;
                if (popupListener != null) {
                    popupListener.onDismiss();
                }

            }
        });
    }
}
