/*
 * Builds a focusable, wrap-content PopupWindow from view_option_chart and holds the listener that
 * the chart option handlers forward to through the public listener field. Closing the popup calls
 * onDismiss. The listener may be null; each shown call site checks for null before using it.
 */
package app.drink.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.dorvetor.drinkwater.R;

import app.settings.ChartType;

public final class OptionChartPopup {

    public final Context context;

    public ChartListener listener;

    public PopupWindow popup = new PopupWindow();
    public final View contentView;

    public OptionChartPopup(@NonNull Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_option_chart, null);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background set closes when the user touches outside it, which
        // then triggers the dismiss callback below.
        popup.setFocusable(true);
        // White at a very low alpha (0x0f out of 0xff), so the popup's backdrop is almost
        // transparent.
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0fffffff")));
        popup.setContentView(contentView);
        popup.setOnDismissListener(() -> {
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            ChartListener listener = this.listener;
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public interface ChartListener {
        void onChartTypeChanged(@NonNull ChartType type);
        void onOptionOneChecked(boolean isChecked);
        void onOptionTwoChecked(boolean isChecked);
        void onDismiss();
    }
}
