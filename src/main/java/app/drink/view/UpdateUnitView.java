/*
 * A touch-blocking panel for choosing a water unit and a weight unit. The constructor inflates the
 * layout and gives each of six buttons a UnitClickListener with its own index. Unit taps go
 * through the static apply helpers into the private setters, which store the unit and refresh the
 * selected state of its pair of buttons. OK passes both stored units to onUpdateUnit, and Cancel
 * runs onCancel. setUnits loads an existing choice; the constructor itself marks no button as
 * selected.
 */
package app.drink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorvetor.drinkwater.R;

import java.util.HashMap;

import app.database.converter.WaterUnit;
import app.database.converter.WeightUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUnitView extends TouchBlockLayout {

  /**
   * ML and KG are what OK reports if neither setUnits nor a unit tap happened first.
   */
  public WaterUnit waterUnit = WaterUnit.ML;
  public WeightUnit weightUnit = WeightUnit.KG;
  public Function0<Unit> onCancel;
  public Function2<? super WaterUnit, ? super WeightUnit, Unit> onUpdateUnit;

  /**
   * These static entry points let UnitClickListener, which sits outside this class, reach the
   * private setters.
   */
  public static final void applyWaterUnit(UpdateUnitView view, WaterUnit waterUnit) {
    view.setWaterUnit(waterUnit);
  }

  public static final void applyWeightUnit(UpdateUnitView view, WeightUnit weightUnit) {
    view.setWeightUnit(weightUnit);
  }

  /**
   * Choosing FL_OZ, for example, marks tvUnitFlOz selected and tvUnitMl unselected. The stored
   * field is the only record of the choice that OK reads.
   */
  private final void setWaterUnit(WaterUnit waterUnit) {
    this.waterUnit = waterUnit;
    TextView tvUnitMl = (TextView) findChild(R.id.tvUnitMl);
    Intrinsics.checkNotNullExpressionValue(tvUnitMl, "tvUnitMl");
    tvUnitMl.setSelected(this.waterUnit == WaterUnit.ML);
    TextView tvUnitFlOz = (TextView) findChild(R.id.tvUnitFlOz);
    Intrinsics.checkNotNullExpressionValue(tvUnitFlOz, "tvUnitFlOz");
    tvUnitFlOz.setSelected(this.waterUnit == WaterUnit.FL_OZ);
  }

  /**
   * Same pattern as the water setter, for the kg and lbs buttons.
   */
  private final void setWeightUnit(WeightUnit weightUnit) {
    this.weightUnit = weightUnit;
    TextView tvUnitKg = (TextView) findChild(R.id.tvUnitKg);
    Intrinsics.checkNotNullExpressionValue(tvUnitKg, "tvUnitKg");
    tvUnitKg.setSelected(this.weightUnit == WeightUnit.KG);
    TextView tvUnitLbs = (TextView) findChild(R.id.tvUnitLbs);
    Intrinsics.checkNotNullExpressionValue(tvUnitLbs, "tvUnitLbs");
    tvUnitLbs.setSelected(this.weightUnit == WeightUnit.LBS);
  }

  /**
   * Both arguments are checked before anything changes, so a null for either leaves the view
   * untouched. The two setters touch separate fields and buttons, so their order does not affect
   * the result.
   */
  public final void setUnits(WeightUnit weightUnit, WaterUnit waterUnit) {
    Intrinsics.checkNotNullParameter(weightUnit, "weightUnit");
    Intrinsics.checkNotNullParameter(waterUnit, "waterUnit");
    setWaterUnit(waterUnit);
    setWeightUnit(weightUnit);
  }

  public final Function0<Unit> getOnCancel() {
    return this.onCancel;
  }

  public final Function2<WaterUnit, WeightUnit, Unit> getOnUpdateUnit() {
    return (Function2<WaterUnit, WeightUnit, Unit>) this.onUpdateUnit;
  }

  public final void setOnCancel(Function0<Unit> onCancel) {
    this.onCancel = onCancel;
  }

  public final void setOnUpdateUnit(Function2<? super WaterUnit, ? super WeightUnit, Unit> onUpdateUnit) {
    this.onUpdateUnit = onUpdateUnit;
  }

  public UpdateUnitView(Context context) {
    // Mask 6 defaults both the attribute set and the style attribute, to null and 0.
    this(context, null, 0, 6, null);
  }

  public UpdateUnitView(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps the given attribute set and defaults only defStyleAttr to 0.
    this(context, attributeSet, 0, 4, null);
  }

  public UpdateUnitView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflation must precede the lookups below. Each button's index must match the case it expects
    // in UnitClickListener.
    View.inflate(context, R.layout.view_update_unit, this);
    ((TextView) findChild(R.id.tvUnitKg)).setOnClickListener(new UnitClickListener(0, this));
    ((TextView) findChild(R.id.tvUnitLbs)).setOnClickListener(new UnitClickListener(1, this));
    ((TextView) findChild(R.id.tvUnitMl)).setOnClickListener(new UnitClickListener(2, this));
    ((TextView) findChild(R.id.tvUnitFlOz)).setOnClickListener(new UnitClickListener(3, this));
    ((TextView) findChild(R.id.tvCancel)).setOnClickListener(new UnitClickListener(4, this));
    ((TextView) findChild(R.id.tvOK)).setOnClickListener(new UnitClickListener(5, this));
  }

  // Bits 2 and 4 of mask mark an omitted attribute set and style attribute.
  public UpdateUnitView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public HashMap viewCache;

  /**
   * The first call creates the map. A stored null reads back as null, so a missing child is
   * searched for again on every call.
   */
  public View findChild(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      view = findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }
}
