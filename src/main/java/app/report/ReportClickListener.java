/*
 * Handles clicks for ReportFragment's back and options buttons, picked by the action code given at
 * construction. Action 0 closes the host activity. Action 1 reads the saved ChartConfig from
 * AppSettings, loads it into the popup's radio group and two checkboxes, wires their change
 * listeners, shows the popup next to the clicked view and gives it a ChartOptionListener for that
 * config.
 */
package app.report;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dorvetor.drinkwater.R;

import app.drink.view.ChartTypeListener;
import app.drink.view.OptionChartPopup;
import app.drink.view.OptionOneListener;
import app.drink.view.OptionTwoListener;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.ChartConfig;
import app.settings.ChartType;

import kotlin.jvm.internal.Intrinsics;

public final class ReportClickListener implements View.OnClickListener {
   /**
    * 0 finishes the activity and 1 opens the chart options popup; for both, target must be a
    * ReportFragment or the cast fails.
    */
   public final int action;
   public final Object target;


   public ReportClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View anchor) {
      int currentAction = this.action;
      if(currentAction != 0) {
         if(currentAction != 1) {
            // Any action other than 0 or 1 ends in a NullPointerException from throw null.
            throw null;
         } else {
            ChartConfig config = AppSettings.INSTANCE.getChartConfig();
            // getPopup returns the fragment's single lazy popup, so every opening reuses the same
            // views and listeners.
            OptionChartPopup popup = ReportFragment.getPopup((ReportFragment)this.target);
            ChartType chartOption = config.chartType;
            // The group's listener is removed before check() and a new ChartTypeListener is
            // attached after the switch, so selecting the saved type does not fire a type-change
            // callback.
            Intrinsics.checkParameterIsNotNull(chartOption, "chartOption");
            ((RadioGroup)popup.contentView.findViewById(R.id.groupUnit)).setOnCheckedChangeListener(null);
            // Only PERCENT and CAPACITY select a button; any other type leaves the group's current
            // check as it was.
            switch(chartOption) {
            case PERCENT:
               ((RadioGroup)popup.contentView.findViewById(R.id.groupUnit)).check(R.id.rdoPercent);
               break;
            case CAPACITY:
               ((RadioGroup)popup.contentView.findViewById(R.id.groupUnit)).check(R.id.rdoCapacity);
            }

            ((RadioGroup)popup.contentView.findViewById(R.id.groupUnit)).setOnCheckedChangeListener(new ChartTypeListener(popup));
            popup = ReportFragment.getPopup((ReportFragment)this.target);
            // cbShowAverage is set from showValues and cbShowData from showGrid, each before its
            // new listener is attached.
            boolean showValues = config.showValues;
            AppCompatCheckBox cbShowAverage = (AppCompatCheckBox)popup.contentView.findViewById(R.id.cbShowAverage);
            Intrinsics.checkExpressionValueIsNotNull(cbShowAverage, "mPopupView.cbShowAverage");
            cbShowAverage.setChecked(showValues);
            ((AppCompatCheckBox)popup.contentView.findViewById(R.id.cbShowAverage)).setOnCheckedChangeListener(new OptionOneListener(popup));
            popup = ReportFragment.getPopup((ReportFragment)this.target);
            boolean showGrid = config.showGrid;
            AppCompatCheckBox cbShowData = (AppCompatCheckBox)popup.contentView.findViewById(R.id.cbShowData);
            Intrinsics.checkExpressionValueIsNotNull(cbShowData, "mPopupView.cbShowData");
            cbShowData.setChecked(showGrid);
            ((AppCompatCheckBox)popup.contentView.findViewById(R.id.cbShowData)).setOnCheckedChangeListener(new OptionTwoListener(popup));
            popup = ReportFragment.getPopup((ReportFragment)this.target);
            Intrinsics.checkExpressionValueIsNotNull(anchor, "it");
            // Offsets are converted from dp: x shifts by -20 dp and y by -50 dp, with the popup
            // aligned to the top end.
            popup.popup.showAsDropDown(anchor, (int)AppExtensionsKt.dpToPx(popup.context, -20.0F),
                    -(int)AppExtensionsKt.dpToPx(popup.context, 50.0F), Gravity.TOP | Gravity.END);
            // A fresh ChartOptionListener wraps the config read above, replacing any listener from
            // an earlier opening, so popup changes edit and save that object.
            ReportFragment.getPopup((ReportFragment)this.target).listener = new ChartOptionListener(config);
         }
      } else {
         // If the fragment is detached, getActivity() is null and the click does nothing.
         Activity activity = ((ReportFragment)this.target).getActivity();
         if(activity != null) {
            activity.finish();
         }
      }

   }
}
