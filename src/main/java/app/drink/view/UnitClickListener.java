/*
 * Routes taps in an UpdateUnitView by index. Indexes 0 to 3 pick a weight or water unit on the
 * view, 4 runs the cancel callback, and 5 hands the currently stored units to the update callback.
 * Picking a unit only changes the view's state; nothing is reported until confirm.
 */
package app.drink.view;

import android.view.View;

import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnitClickListener implements View.OnClickListener {

  // 0 kg, 1 lbs, 2 ml, 3 fl oz, 4 cancel, 5 confirm
  public final int index;
  public final UpdateUnitView owner;

  public UnitClickListener(int index, UpdateUnitView owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        UpdateUnitView.applyWeightUnit(owner, WeightUnit.KG);
        return;
      case 1:
        UpdateUnitView.applyWeightUnit(owner, WeightUnit.LBS);
        return;
      case 2:
        UpdateUnitView.applyWaterUnit(owner, WaterUnit.ML);
        return;
      case 3:
        UpdateUnitView.applyWaterUnit(owner, WaterUnit.FL_OZ);
        return;
      case 4:
        Function0<Unit> onCancel = owner.getOnCancel();
        if (onCancel != null) {
          onCancel.invoke();
        }
        return;
      case 5:
        Function2<WaterUnit, WeightUnit, Unit> onUpdateUnit = owner.getOnUpdateUnit();
        if (onUpdateUnit != null) {
          // Water unit comes first and weight unit second, the reverse of the parameter order of
          // setUnits.
          onUpdateUnit.invoke(owner.waterUnit, owner.weightUnit);
        }
        return;
      default:
        // Indexes outside 0 to 5 throw.
        throw null;
    }
  }
}
