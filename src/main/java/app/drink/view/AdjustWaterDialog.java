package app.drink.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import java.util.Arrays;
import java.util.HashMap;

import app.database.converter.Pregnancy;
import app.database.converter.Sex;
import app.database.converter.WaterUnit;
import app.database.converter.Weather;
import app.database.converter.WeightUnit;
import app.model.catalog.DrinkTarget;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Full-screen panel that edits a working copy of a drink target. Sub-editors open on top of it.
 * The result reaches onUpdateDrinkTarget only when OK is pressed.
 */
@SuppressLint("SetTextI18n")
public final class AdjustWaterDialog extends TouchBlockLayout {
    /**
     * The three editors are built on first open and then reused. Each open removes and re-adds the
     * same instance.
     */
    public final Lazy adjustmentView;
    /**
     * Working copy. setDrinkTarget copies fields into this object and never keeps the caller's
     * instance, so edits here leave the caller's object untouched.
     */
    public DrinkTarget drinkTarget;
    public final SelectionGroup femaleSelector;
    public Function0<Unit> onCancel;
    public Function1<? super DrinkTarget, Unit> onUpdateDrinkTarget;
    public final SelectionGroup weatherSelector;
    public HashMap _$_findViewCache;
    public final Lazy sportsView;
    public final Lazy weightView;

    /**
     * Default-argument bridge. Mask bit 2 replaces attributeSet with null and bit 4 replaces the
     * style with 0. Mask 6 defaults both.
     */
    public AdjustWaterDialog(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Static accessors used by the listeners below. The first call creates the editor through its
     * lazy factory.
     */
    public static final AdjustmentView accessAdjustmentView(AdjustWaterDialog dialog) {
        return dialog.getMViewUpdateAdjustment();
    }

    public static final SportsView accessSportsView(AdjustWaterDialog dialog) {
        return dialog.getMViewUpdateSports();
    }

    public static final WeightView accessWeightView(AdjustWaterDialog dialog) {
        return dialog.getMViewUpdateWeight();
    }

    // Clears the manual adjustment when the total target would not be positive.
    public static final void resetAdjustmentIfEmpty(AdjustWaterDialog dialog) {
        // The total is checked in ML whatever unit is displayed. Both unit fields are zeroed
        // together so they keep describing the same amount.
        if (dialog.drinkTarget.getTotal(WaterUnit.ML) <= 0.0d) {
            DrinkTarget drinkTarget = dialog.drinkTarget;
            drinkTarget.adjustmentMl = 0.0d;
            drinkTarget.adjustmentFlOz = 0.0d;
        }
    }

    /**
     * Builds an option label of the form "Label(+amount)". For example, "Hot" and a formatted
     * amount X give "Hot(+X)". The plus is always added, whatever the sign of water.
     */
    public final String formatCapacityLabel(@StringRes int stringRes, double water, WaterUnit unit) {
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(stringRes));
        sb.append("(+");
        String formatWaterWithUnit = AppExtensionsKt.formatWaterWithUnit(water, unit);
        sb.append(formatWaterWithUnit);
        sb.append(")");
        return sb.toString();
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function1<DrinkTarget, Unit> getOnUpdateDrinkTarget() {
        // Unchecked cast from the wildcard type. The stored function is only ever invoked with a
        // DrinkTarget.
        return (Function1) this.onUpdateDrinkTarget;
    }

    // Looks up views by id and caches them.
    public View findCachedViewById(int i) {
        // The cache is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss stores null, and null is treated as a miss, so ids absent from the layout are
        // looked up again every time.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public AdjustWaterDialog(Context context) {
        // Mask 6 means both the attribute set and the style are defaulted.
        this(context, null, 0, 6, null);
    }

    public AdjustWaterDialog(Context context, AttributeSet attributeSet) {
        // Mask 4 means only the style is defaulted.
        this(context, attributeSet, 0, 4, null);
    }

    private final WeightView getMViewUpdateWeight() {
        return (WeightView) weightView.getValue();
    }

    private final AdjustmentView getMViewUpdateAdjustment() {
        return (AdjustmentView) adjustmentView.getValue();
    }

    private final SportsView getMViewUpdateSports() {
        return (SportsView) sportsView.getValue();
    }

    public final void setOnCancel(Function0<Unit> function0) {
        this.onCancel = function0;
    }

    public final void setOnUpdateDrinkTarget(Function1<? super DrinkTarget, Unit> function1) {
        this.onUpdateDrinkTarget = function1;
    }

    /**
     * Copies every field into the working copy, then redraws every label and selection. The
     * listeners call it with the working copy itself after each edit, which makes the copy a no-op
     * and leaves only the refresh. A null argument throws.
     */
    public final void setDrinkTarget(DrinkTarget drinkTargetUI) {
        double weight;
        String str;
        Intrinsics.checkParameterIsNotNull(drinkTargetUI, "drinkTargetUI");
        DrinkTarget current = this.drinkTarget;
        current.adjustmentMl = drinkTargetUI.adjustmentMl;
        current.adjustmentFlOz = drinkTargetUI.adjustmentFlOz;
        current.date = drinkTargetUI.date;
        current.weightLbs = drinkTargetUI.weightLbs;
        current.weightKg = drinkTargetUI.weightKg;
        current.sex = drinkTargetUI.sex;
        current.sports = drinkTargetUI.sports;
        current.weather = drinkTargetUI.weather;
        current.womenAddition = drinkTargetUI.womenAddition;
        AppSettings settings = AppSettings.INSTANCE;
        WaterUnit waterUnit = settings.getWaterUnit();
        WeightUnit weightUnit = settings.getWeightUnit();
        // All parts are in the current display unit.
        double byWeight = drinkTargetUI.getWeight(waterUnit);
        double byAdjustment = drinkTargetUI.getAdjustment(waterUnit);
        double bySports = drinkTargetUI.sportsAmount(waterUnit);
        double byWeather = drinkTargetUI.getWeatherCapacity(waterUnit);
        // The total is the sum of the five parts. For example, 2000 + (-200) + 300 + 0 + 0 gives
        // 2100.
        double total = byWeight + byAdjustment + bySports + byWeather + drinkTargetUI.getWomenCapacity(waterUnit);
        TextView textView = (TextView) findCachedViewById(R.id.tvCapacityByWeight);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvCapacityByWeight");
        textView.setText(AppExtensionsKt.formatWaterWithUnit(byWeight, waterUnit));
        TextView textView2 = (TextView) findCachedViewById(R.id.tvWeight);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvWeight");
        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
        // Any unit other than KG shows the pounds value.
        if (weightUnit == WeightUnit.KG) {
            weight = drinkTargetUI.weightKg;
        } else {
            weight = drinkTargetUI.weightLbs;
        }
        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
        // Ordinals 0 and 1 format identically, and any other ordinal throws. "%.1f" follows the
        // default locale, so every comma is turned back into a dot: 70.46 in a decimal-comma
        // locale gives "70,5", which is shown as "70.5" plus the unit text.
        int ordinal2 = weightUnit.ordinal();
        if (ordinal2 == 0) {
            String format = String.format(new StringBuilder().append("%.1f").append(weightUnit.getUnit()).toString(), Arrays.copyOf(new Object[]{Double.valueOf(weight)}, 1));
            str = StringsKt.replace(format, ",", ".", false);
        } else if (ordinal2 == 1) {
            String format2 = String.format(new StringBuilder().append("%.1f").append(weightUnit.getUnit()).toString(), Arrays.copyOf(new Object[]{Double.valueOf(weight)}, 1));
            str = StringsKt.replace(format2, ",", ".", false);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        textView2.setText(str);
        // The magnitude is formatted first and the sign is added by hand. For example, -250 shows
        // as "-" followed by 250 formatted. Zero gets no sign.
        String formatWaterWithUnit = AppExtensionsKt.formatWaterWithUnit(Math.abs(byAdjustment), waterUnit);
        if (byAdjustment > 0.0d) {
            StringBuilder sb = new StringBuilder();
            sb.append('+');
            sb.append(formatWaterWithUnit);
            formatWaterWithUnit = sb.toString();
        } else if (byAdjustment < 0.0d) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append('-');
            sb2.append(formatWaterWithUnit);
            formatWaterWithUnit = sb2.toString();
        }
        TextView textView3 = (TextView) findCachedViewById(R.id.tvCapacityByAdjustment);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvCapacityByAdjustment");
        textView3.setText(formatWaterWithUnit);
        TextView textView4 = (TextView) findCachedViewById(R.id.tvCapacityBySports);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tvCapacityBySports");
        StringBuilder sb3 = new StringBuilder();
        // The plus is added only for positive amounts, so zero shows bare. The same applies to
        // weather below.
        sb3.append(bySports > 0.0d ? "+" : "");
        sb3.append(AppExtensionsKt.formatWaterWithUnit(bySports, waterUnit));
        textView4.setText(sb3.toString());
        TextView textView5 = (TextView) findCachedViewById(R.id.tvSportsTime);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "tvSportsTime");
        StringBuilder sb4 = new StringBuilder();
        // The raw minute count followed by the localized word, e.g. "30 " plus the minutes string.
        sb4.append(String.valueOf(drinkTargetUI.sports));
        sb4.append(" ");
        sb4.append(getContext().getString(R.string.minutes_space));
        textView5.setText(sb4.toString());
        TextView textView6 = (TextView) findCachedViewById(R.id.tvCapacityByWeather);
        Intrinsics.checkExpressionValueIsNotNull(textView6, "tvCapacityByWeather");
        StringBuilder sb5 = new StringBuilder();
        sb5.append(byWeather > 0.0d ? "+" : "");
        sb5.append(AppExtensionsKt.formatWaterWithUnit(byWeather, waterUnit));
        textView6.setText(sb5.toString());
        TextView textView7 = (TextView) findCachedViewById(R.id.tvTotal);
        Intrinsics.checkExpressionValueIsNotNull(textView7, "tvTotal");
        textView7.setText(AppExtensionsKt.formatWaterWithUnit(total, waterUnit));
        // These ordinals must match the Weather order. The change listener maps lnCold back to
        // Weather.COLD, so COLD must be ordinal 1, HOT 2 and WARM 3. Any other ordinal leaves the
        // selection unchanged.
        int ordinal3 = drinkTargetUI.weather.ordinal();
        if (ordinal3 == 0) {
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneWeather);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lnNoneWeather");
            this.weatherSelector.updateSelection(linearLayout);
        } else if (ordinal3 == 1) {
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) findCachedViewById(R.id.lnCold);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lnCold");
            this.weatherSelector.updateSelection(linearLayout);
        } else if (ordinal3 == 2) {
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) findCachedViewById(R.id.lnHot);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lnHot");
            this.weatherSelector.updateSelection(linearLayout);
        } else if (ordinal3 == 3) {
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) findCachedViewById(R.id.lnWarm);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lnWarm");
            this.weatherSelector.updateSelection(linearLayout);
        }
        // NONE shows its amount without a plus.
        String prefix = drinkTargetUI.womenAddition == Pregnancy.NONE ? "" : "+";
        TextView textView8 = (TextView) findCachedViewById(R.id.tvCapacityByFemaleOption);
        Intrinsics.checkExpressionValueIsNotNull(textView8, "tvCapacityByFemaleOption");
        textView8.setText(prefix + AppExtensionsKt.formatWaterWithUnit(drinkTargetUI.womenAddition.getCapacity(waterUnit), waterUnit));
        // Same rule for Pregnancy. Ordinals 0, 1 and 2 must be NONE, PREGNANT and BREASTFEEDING to
        // agree with the listener.
        int ordinal4 = drinkTargetUI.womenAddition.ordinal();
        if (ordinal4 == 0) {
            LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneOther);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "lnNoneOther");
            this.femaleSelector.updateSelection(linearLayout2);
        } else if (ordinal4 == 1) {
            LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) findCachedViewById(R.id.lnPregnant);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "lnPregnant");
            this.femaleSelector.updateSelection(linearLayout2);
        } else if (ordinal4 == 2) {
            LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) findCachedViewById(R.id.lnBreastfeeding);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "lnBreastfeeding");
            this.femaleSelector.updateSelection(linearLayout2);
        }
        // Option labels are rebuilt on every refresh because their amounts depend on the current
        // water unit.
        TextView textView9 = (TextView) findCachedViewById(R.id.tvNone);
        Intrinsics.checkExpressionValueIsNotNull(textView9, "tvNone");
        textView9.setText(getContext().getString(R.string.common_none));
        TextView textView10 = (TextView) findCachedViewById(R.id.tvCold);
        Intrinsics.checkExpressionValueIsNotNull(textView10, "tvCold");
        textView10.setText(formatCapacityLabel(R.string.common_cold, Weather.COLD.getCapacity(waterUnit), waterUnit));
        TextView textView11 = (TextView) findCachedViewById(R.id.tvHot);
        Intrinsics.checkExpressionValueIsNotNull(textView11, "tvHot");
        textView11.setText(formatCapacityLabel(R.string.common_hot, Weather.HOT.getCapacity(waterUnit), waterUnit));
        TextView textView12 = (TextView) findCachedViewById(R.id.tvWarm);
        Intrinsics.checkExpressionValueIsNotNull(textView12, "tvWarm");
        textView12.setText(formatCapacityLabel(R.string.common_warm, Weather.WARM.getCapacity(waterUnit), waterUnit));
        TextView textView13 = (TextView) findCachedViewById(R.id.tvNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(textView13, "tvNoneOther");
        textView13.setText(getContext().getString(R.string.common_none));
        TextView textView14 = (TextView) findCachedViewById(R.id.tvPregnant);
        Intrinsics.checkExpressionValueIsNotNull(textView14, "tvPregnant");
        textView14.setText(formatCapacityLabel(R.string.common_pregnant, Pregnancy.PREGNANT.getCapacity(waterUnit), waterUnit));
        TextView textView15 = (TextView) findCachedViewById(R.id.tvBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(textView15, "tvBreastfeeding");
        textView15.setText(formatCapacityLabel(R.string.common_breastfeeding, Pregnancy.BREASTFEEDING.getCapacity(waterUnit), waterUnit));
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(R.id.containerOther);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "containerOther");
        // The female options row is hidden only for MALE. Hiding it does not change womenAddition.
        AppExtensionsKt.setVisible(constraintLayout, drinkTargetUI.sex != Sex.MALE, 0, 2);
    }

    public AdjustWaterDialog(Context context, AttributeSet attributeSet, int i) {
        // The lazies and selectors are assigned before inflation, and the click listeners below
        // need the inflated children.
        super(context, attributeSet, i);
        this.weightView = LazyKt.lazy(new WeightViewFactory(context));
        this.adjustmentView = LazyKt.lazy(new AdjustmentViewFactory(context));
        this.sportsView = LazyKt.lazy(new SportsViewFactory(context));
        this.weatherSelector = new SelectionGroup();
        this.femaleSelector = new SelectionGroup();
        // Default target, shown until setDrinkTarget supplies real values.
        this.drinkTarget = new DrinkTarget();
        View.inflate(context, R.layout.dialog_adjust_water, this);
        ((ConstraintLayout) findCachedViewById(R.id.containerWeight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                AdjustWaterDialog dialog = AdjustWaterDialog.this;
                AppExtensionsKt.addViewMatchParent(dialog, accessWeightView(dialog));
                // The unit is captured at open time. The entered value is interpreted in this unit
                // even if the setting changes meanwhile.
                final WeightUnit weightUnit = AppSettings.INSTANCE.getWeightUnit();
                WeightView weightEditor = accessWeightView(AdjustWaterDialog.this);
                DrinkTarget target = AdjustWaterDialog.this.drinkTarget;
                double weight = weightUnit == WeightUnit.KG ? target.weightKg : target.weightLbs;
                String unit = weightUnit.getUnit();
                EditText edtWeight = (AppCompatEditText) weightEditor.findCachedViewById(R.id.edtWeight);
                // Same decimal-comma handling as the weight label, so the field is prefilled as
                // e.g. "70.5".
                String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(weight)}, 1));
                edtWeight.setText(StringsKt.replace(formatted, ",", ".", false));
                TextView tvWeightUnit = (TextView) weightEditor.findCachedViewById(R.id.tvWeightUnit);
                Intrinsics.checkExpressionValueIsNotNull(tvWeightUnit, "tvWeightUnit");
                tvWeightUnit.setText(unit);
                View viewEditRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                Intrinsics.checkExpressionValueIsNotNull(viewEditRoot, "viewEditRoot");
                viewEditRoot.setVisibility(View.GONE);
                // Callbacks are replaced on every open, so only the latest set is active.
                accessWeightView(AdjustWaterDialog.this).setOnCancel(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.removeView(accessWeightView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        return Unit.INSTANCE;
                    }
                });
                accessWeightView(AdjustWaterDialog.this).setOnChangeWeight(new Function1<Number, Unit>() {
                    @Override
                    public Unit invoke(Number value) {
                        double doubleValue = value.doubleValue();
                        DrinkTarget drinkTarget = AdjustWaterDialog.this.drinkTarget;
                        // Both units are stored from one entry so either display is ready. For
                        // example, 70 entered in KG stores weightKg 70 and weightLbs kgToLbs(70).
                        // The branch assumes KG and LBS are the only units.
                        double weightKg = weightUnit == WeightUnit.KG ? doubleValue : AppExtensionsKt.lbToKg(doubleValue);
                        double weightLbs = weightUnit != WeightUnit.LBS ? AppExtensionsKt.kgToPound(doubleValue) : doubleValue;
                        drinkTarget.weightKg = weightKg;
                        drinkTarget.weightLbs = weightLbs;
                        // A lower weight can lower the total, so the adjustment is cleared if the
                        // total is no longer positive. This runs before the refresh so the labels
                        // show the cleared value.
                        resetAdjustmentIfEmpty(AdjustWaterDialog.this);
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.removeView(accessWeightView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                        adjustWaterDialog.setDrinkTarget(adjustWaterDialog.drinkTarget);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        ((LinearLayout) findCachedViewById(R.id.containerAdjustment)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                AdjustWaterDialog dialog = AdjustWaterDialog.this;
                AppExtensionsKt.addViewMatchParent(dialog, accessAdjustmentView(dialog));
                View viewEditRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                Intrinsics.checkExpressionValueIsNotNull(viewEditRoot, "viewEditRoot");
                viewEditRoot.setVisibility(View.GONE);
                final WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
                // The editor receives the current total and adjustment in the display unit, so it
                // can relate the change to the total.
                accessAdjustmentView(AdjustWaterDialog.this).setValues(AdjustWaterDialog.this.drinkTarget.getTotal(waterUnit), AdjustWaterDialog.this.drinkTarget.getAdjustment(waterUnit), waterUnit);
                accessAdjustmentView(AdjustWaterDialog.this).setOnCancel(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.removeView(accessAdjustmentView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        return Unit.INSTANCE;
                    }
                });
                accessAdjustmentView(AdjustWaterDialog.this).setOnChangeAdjustment(new Function1<Number, Unit>() {
                    @Override
                    public Unit invoke(Number value) {
                        double doubleValue = value.doubleValue();
                        DrinkTarget drinkTarget = AdjustWaterDialog.this.drinkTarget;
                        // The same entered amount is stored in both ML and FL_OZ, converted from
                        // the unit captured at open.
                        double adjustmentMl = AppExtensionsKt.convertWater(doubleValue, waterUnit, WaterUnit.ML);
                        double adjustmentFlOz = AppExtensionsKt.convertWater(doubleValue, waterUnit, WaterUnit.FL_OZ);
                        drinkTarget.adjustmentMl = adjustmentMl;
                        drinkTarget.adjustmentFlOz = adjustmentFlOz;
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.removeView(accessAdjustmentView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                        adjustWaterDialog.setDrinkTarget(adjustWaterDialog.drinkTarget);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        ((ConstraintLayout) findCachedViewById(R.id.containerSports)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                AdjustWaterDialog dialog = AdjustWaterDialog.this;
                AppExtensionsKt.addViewMatchParent(dialog, accessSportsView(dialog));
                View viewEditRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                Intrinsics.checkExpressionValueIsNotNull(viewEditRoot, "viewEditRoot");
                viewEditRoot.setVisibility(View.GONE);
                accessSportsView(AdjustWaterDialog.this).setSports(AdjustWaterDialog.this.drinkTarget.sports);
                accessSportsView(AdjustWaterDialog.this).setOnCancel(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.removeView(accessSportsView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        return Unit.INSTANCE;
                    }
                });
                accessSportsView(AdjustWaterDialog.this).setOnChangeSports(new Function1<Number, Unit>() {
                    @Override
                    public Unit invoke(Number value) {
                        // Fractional minutes are truncated by intValue.
                        int intValue = value.intValue();
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.drinkTarget.sports = intValue;
                        owner.removeView(accessSportsView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        // Fewer minutes can lower the total, so this check must precede the
                        // refresh.
                        resetAdjustmentIfEmpty(AdjustWaterDialog.this);
                        AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                        adjustWaterDialog.setDrinkTarget(adjustWaterDialog.drinkTarget);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        // Each radio item is a row plus its text and icon. The listener identifies the choice by
        // view identity, not position, so this add order (None, Hot, Cold, Warm) need not match
        // the enum.
        SelectionGroup.SelectionItem selectionItem4 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneWeather);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "lnNoneWeather");
        selectionItem4.setMainView(linearLayout3);
        TextView textView16 = (TextView) findCachedViewById(R.id.tvNone);
        Intrinsics.checkExpressionValueIsNotNull(textView16, "tvNone");
        selectionItem4.addLinkedView(textView16);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.ivNone);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivNone");
        selectionItem4.addLinkedView(appCompatImageView);
        this.weatherSelector.addRadio(selectionItem4);
        SelectionGroup.SelectionItem selectionItem5 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout4 = (LinearLayoutCompat) findCachedViewById(R.id.lnHot);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "lnHot");
        selectionItem5.setMainView(linearLayout4);
        TextView textView17 = (TextView) findCachedViewById(R.id.tvHot);
        Intrinsics.checkExpressionValueIsNotNull(textView17, "tvHot");
        selectionItem5.addLinkedView(textView17);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedViewById(R.id.ivHot);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivHot");
        selectionItem5.addLinkedView(appCompatImageView2);
        this.weatherSelector.addRadio(selectionItem5);
        SelectionGroup.SelectionItem selectionItem6 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout5 = (LinearLayoutCompat) findCachedViewById(R.id.lnCold);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout5, "lnCold");
        selectionItem6.setMainView(linearLayout5);
        TextView textView18 = (TextView) findCachedViewById(R.id.tvCold);
        Intrinsics.checkExpressionValueIsNotNull(textView18, "tvCold");
        selectionItem6.addLinkedView(textView18);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findCachedViewById(R.id.ivCold);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "ivCold");
        selectionItem6.addLinkedView(appCompatImageView3);
        this.weatherSelector.addRadio(selectionItem6);
        SelectionGroup.SelectionItem selectionItem7 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout6 = (LinearLayoutCompat) findCachedViewById(R.id.lnWarm);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout6, "lnWarm");
        selectionItem7.setMainView(linearLayout6);
        TextView textView19 = (TextView) findCachedViewById(R.id.tvWarm);
        Intrinsics.checkExpressionValueIsNotNull(textView19, "tvWarm");
        selectionItem7.addLinkedView(textView19);
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) findCachedViewById(R.id.ivWarm);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView4, "ivWarm");
        selectionItem7.addLinkedView(appCompatImageView4);
        this.weatherSelector.addRadio(selectionItem7);
        // Changing weather updates the target, re-checks the adjustment and redraws. A view
        // matching no row leaves the weather unchanged but still redraws.
        this.weatherSelector.setOnChangeListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // A null view throws here.
                Intrinsics.checkParameterIsNotNull(view, "viewParent");
                if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnNoneWeather))) {
                    AdjustWaterDialog.this.drinkTarget.setWeather(Weather.NONE);
                } else if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnHot))) {
                    AdjustWaterDialog.this.drinkTarget.setWeather(Weather.HOT);
                } else if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnCold))) {
                    AdjustWaterDialog.this.drinkTarget.setWeather(Weather.COLD);
                } else if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnWarm))) {
                    AdjustWaterDialog.this.drinkTarget.setWeather(Weather.WARM);
                }
                resetAdjustmentIfEmpty(AdjustWaterDialog.this);
                AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                adjustWaterDialog.setDrinkTarget(adjustWaterDialog.drinkTarget);
                return Unit.INSTANCE;
            }
        });
        SelectionGroup.SelectionItem selectionItem8 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout7 = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout7, "lnNoneOther");
        selectionItem8.setMainView(linearLayout7);
        TextView textView20 = (TextView) findCachedViewById(R.id.tvNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(textView20, "tvNoneOther");
        selectionItem8.addLinkedView(textView20);
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) findCachedViewById(R.id.ivNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView5, "ivNoneOther");
        selectionItem8.addLinkedView(appCompatImageView5);
        this.femaleSelector.addRadio(selectionItem8);
        SelectionGroup.SelectionItem selectionItem9 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout8 = (LinearLayoutCompat) findCachedViewById(R.id.lnPregnant);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout8, "lnPregnant");
        selectionItem9.setMainView(linearLayout8);
        TextView textView21 = (TextView) findCachedViewById(R.id.tvPregnant);
        Intrinsics.checkExpressionValueIsNotNull(textView21, "tvPregnant");
        selectionItem9.addLinkedView(textView21);
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) findCachedViewById(R.id.ivPregnant);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView6, "ivPregnant");
        selectionItem9.addLinkedView(appCompatImageView6);
        this.femaleSelector.addRadio(selectionItem9);
        SelectionGroup.SelectionItem selectionItem10 = new SelectionGroup.SelectionItem();
        LinearLayoutCompat linearLayout9 = (LinearLayoutCompat) findCachedViewById(R.id.lnBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout9, "lnBreastfeeding");
        selectionItem10.setMainView(linearLayout9);
        TextView textView22 = (TextView) findCachedViewById(R.id.tvBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(textView22, "tvBreastfeeding");
        selectionItem10.addLinkedView(textView22);
        AppCompatImageView appCompatImageView7 = (AppCompatImageView) findCachedViewById(R.id.ivBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView7, "ivBreastfeeding");
        selectionItem10.addLinkedView(appCompatImageView7);
        this.femaleSelector.addRadio(selectionItem10);
        // Same flow as weather, for the female option.
        this.femaleSelector.setOnChangeListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkParameterIsNotNull(view, "viewParent");
                if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnNoneOther))) {
                    AdjustWaterDialog.this.drinkTarget.setWomenAddition(Pregnancy.NONE);
                } else if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnPregnant))) {
                    AdjustWaterDialog.this.drinkTarget.setWomenAddition(Pregnancy.PREGNANT);
                } else if (Intrinsics.areEqual(view, (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.lnBreastfeeding))) {
                    AdjustWaterDialog.this.drinkTarget.setWomenAddition(Pregnancy.BREASTFEEDING);
                }
                resetAdjustmentIfEmpty(AdjustWaterDialog.this);
                AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                adjustWaterDialog.setDrinkTarget(adjustWaterDialog.drinkTarget);
                return Unit.INSTANCE;
            }
        });
        ((TextView) findCachedViewById(R.id.tvCancel)).setOnClickListener(new ButtonClickListener(0, this));
        ((TextView) findCachedViewById(R.id.tvOK)).setOnClickListener(new ButtonClickListener(1, this));
    }
}
