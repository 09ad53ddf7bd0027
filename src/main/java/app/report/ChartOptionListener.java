package app.report;

import app.drink.view.OptionChartPopup;
import app.settings.AppSettings;
import app.settings.ChartConfig;
import app.settings.ChartType;

import l.s.b.j_2;

/**
 * Mutates the shared ChartConfig in place and stores it after every change.
 */
public final class ChartOptionListener implements OptionChartPopup.ChartListener {
   public final ChartConfig settings;

   public ChartOptionListener(ChartConfig settings) {
      this.settings = settings;
   }

   @Override
   public void onOptionOneChecked(boolean isChecked) {
      // Option one writes showGrid; option two writes showValues.
      this.settings.showGrid = isChecked;
      AppSettings.instance.setChartConfig(this.settings);
      // Each change is also posted with the updated config.
      p.a.a.c.b().f(this.settings);
   }

   @Override
   public void onChartTypeChanged(ChartType chartOption) {
      j_2.f(chartOption, "chartOption");
      this.settings.chartType = chartOption;
      AppSettings.instance.setChartConfig(this.settings);
      p.a.a.c.b().f(this.settings);
   }

   @Override
   public void onOptionTwoChecked(boolean isChecked) {
      this.settings.showValues = isChecked;
      AppSettings.instance.setChartConfig(this.settings);
      p.a.a.c.b().f(this.settings);
   }

   /**
    * On dismiss the config is stored again but not posted.
    */
   @Override
   public void onDismiss() {
      AppSettings.instance.setChartConfig(this.settings);
   }
}
