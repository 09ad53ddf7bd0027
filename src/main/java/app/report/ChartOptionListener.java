/*
 * Popup callback that writes each chart option change into one shared ChartConfig, saves it
 * through AppSettings and posts it on the default EventBus so subscribers can redraw. The config
 * is changed in place, so any other holder of the same object sees every change. Dismissing saves
 * once more without posting.
 */
package app.report;

import app.drink.view.OptionChartPopup;
import app.settings.AppSettings;
import app.settings.ChartConfig;
import app.settings.ChartType;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ChartOptionListener implements OptionChartPopup.ChartListener {
   public final ChartConfig chartConfig;

   public ChartOptionListener(ChartConfig chartConfig) {
      this.chartConfig = chartConfig;
   }

   @Override
   public void onOptionOneChecked(boolean isChecked) {
      // Option one drives showGrid and option two drives showValues.
      this.chartConfig.showGrid = isChecked;
      AppSettings.INSTANCE.setChartConfig(this.chartConfig);
      EventBus.getDefault().post(this.chartConfig);
   }

   @Override
   public void onChartTypeChanged(ChartType chartOption) {
      Intrinsics.checkParameterIsNotNull(chartOption, "chartOption");
      this.chartConfig.chartType = chartOption;
      AppSettings.INSTANCE.setChartConfig(this.chartConfig);
      EventBus.getDefault().post(this.chartConfig);
   }

   @Override
   public void onOptionTwoChecked(boolean isChecked) {
      this.chartConfig.showValues = isChecked;
      AppSettings.INSTANCE.setChartConfig(this.chartConfig);
      EventBus.getDefault().post(this.chartConfig);
   }

   @Override
   public void onDismiss() {
      AppSettings.INSTANCE.setChartConfig(this.chartConfig);
   }
}
