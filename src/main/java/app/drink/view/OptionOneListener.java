/*
 * Forwards the new checked state to the popup's current listener through onOptionTwoChecked, and
 * does nothing while no listener is set.
 */
package app.drink.view;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class OptionOneListener implements CompoundButton.OnCheckedChangeListener {

    public final OptionChartPopup popup;

    public OptionOneListener(@NonNull OptionChartPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (popup.listener != null) {
            popup.listener.onOptionTwoChecked(isChecked);
        }
    }
}
