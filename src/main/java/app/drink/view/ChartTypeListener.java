package app.drink.view;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dorvetor.drinkwater.R;

import app.settings.ChartType;

public final class ChartTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final OptionChartPopup popup;

    public ChartTypeListener(@NonNull OptionChartPopup popup) {
        this.popup = popup;
    }

    /**
     * Maps the checked radio button to a chart type. Other ids, and any change while no listener is
     * set, are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rdoCapacity:
                if (popup.listener != null) {
                    popup.listener.onChartTypeChanged(ChartType.CAPACITY);
                }
                break;
            case R.id.rdoPercent:
                if (popup.listener != null) {
                    popup.listener.onChartTypeChanged(ChartType.PERCENT);
                }
                break;
            default:
                break;
        }
    }
}
