/*
 * Shows how a daily water target is built up from body weight, a manual adjustment, sports
 * minutes, weather and a pregnancy or breastfeeding addition, and lets the user edit each part
 * before confirming. The dialog keeps one working DrinkTarget; setDrinkTarget copies a target's
 * fields into it and redraws every amount, label and radio selection from it. Tapping the weight,
 * adjustment or sports row lays a lazily built editor over the dialog and hides viewEditRoot.
 * Cancelling the editor only removes it, while confirming writes the value into the working
 * target, may clear the adjustment, and calls setDrinkTarget on that same target to redraw. The
 * weather and women radio groups update the target the same way, and the Cancel and OK buttons
 * hand control back through onCancel and onUpdateDrinkTarget.
 */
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

@SuppressLint("SetTextI18n")
public final class AdjustWaterDialog extends TouchBlockLayout {
    /**
     * Editor for the manual adjustment, built by AdjustmentViewFactory on first use and then
     * reused for every later tap on the adjustment row.
     */
    public final Lazy adjustmentView;
    /**
     * Working copy that every edit writes into; setDrinkTarget copies fields into it rather than
     * replacing it, so OK always passes out this same object and the caller's own target is not
     * changed by edits.
     */
    public DrinkTarget drinkTarget;
    /**
     * Radio group over the none, pregnant and breastfeeding rows; filled and given its listener in
     * the constructor.
     */
    public final SelectionGroup femaleSelector;
    /**
     * Run by the Cancel button; may stay null, in which case Cancel does nothing.
     */
    public Function0<Unit> onCancel;
    /**
     * Run by the OK button with the working drinkTarget; may stay null.
     */
    public Function1<? super DrinkTarget, Unit> onUpdateDrinkTarget;
    /**
     * Radio group over the four weather rows; setDrinkTarget moves its selection to match the
     * target's weather.
     */
    public final SelectionGroup weatherSelector;
    /**
     * Id-to-view cache used by findCachedViewById; created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Sports-minutes editor, created on first use and reused afterwards.
     */
    public final Lazy sportsView;
    /**
     * Weight editor, created on first use and reused afterwards.
     */
    public final Lazy weightView;

    /**
     * Mask bits pick defaults: bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0, so mask 6 gives (context, null, 0).
     */
    public AdjustWaterDialog(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * These static accessors let the anonymous listeners below reach the private lazy getters;
     * each call returns the same editor instance.
     */
    public static final AdjustmentView accessAdjustmentView(AdjustWaterDialog dialog) {
        return dialog.getAdjustmentView();
    }

    public static final SportsView accessSportsView(AdjustWaterDialog dialog) {
        return dialog.getSportsView();
    }

    public static final WeightView accessWeightView(AdjustWaterDialog dialog) {
        return dialog.getWeightView();
    }

    // Clears the manual adjustment when the total target would not be positive.
    public static final void resetAdjustmentIfEmpty(AdjustWaterDialog dialog) {
        // The total is checked in millilitres, and both unit copies of the adjustment are zeroed
        // together so they stay in step. Weight, sports, weather and women changes call this
        // before redrawing, so a negative adjustment that has become too large is dropped instead
        // of leaving a target of zero or less.
        if (dialog.drinkTarget.getTotal(WaterUnit.ML) <= 0.0d) {
            DrinkTarget drinkTarget = dialog.drinkTarget;
            drinkTarget.adjustmentMl = 0.0d;
            drinkTarget.adjustmentFlOz = 0.0d;
        }
    }

    /**
     * Builds text of the form label + "(+" + amount + ")", with no space before the bracket; the
     * amount is formatted in the unit passed in, so the option labels follow the current
     * water-unit setting.
     */
    public final String formatCapacityLabel(@StringRes int stringRes, double water, WaterUnit unit) {
        StringBuilder optionLabel = new StringBuilder();
        optionLabel.append(getContext().getString(stringRes));
        optionLabel.append("(+");
        String amountText = AppExtensionsKt.formatWaterWithUnit(water, unit);
        optionLabel.append(amountText);
        optionLabel.append(")");
        return optionLabel.toString();
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    public final Function1<DrinkTarget, Unit> getOnUpdateDrinkTarget() {
        return (Function1) this.onUpdateDrinkTarget;
    }

    // Looks up views by id and caches them.
    public View findCachedViewById(int viewId) {
        // The map is created on the first lookup rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null result from findViewById is also stored, but because get then returns null again
        // the lookup is simply repeated on the next call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Mask 6 selects both defaults: no attributes and style 0.
     */
    public AdjustWaterDialog(Context context) {
        this(context, null, 0, 6, null);
    }

    public AdjustWaterDialog(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and uses style 0.
        this(context, attributeSet, 0, 4, null);
    }

    private final WeightView getWeightView() {
        return (WeightView) weightView.getValue();
    }

    private final AdjustmentView getAdjustmentView() {
        return (AdjustmentView) adjustmentView.getValue();
    }

    private final SportsView getSportsView() {
        return (SportsView) sportsView.getValue();
    }

    public final void setOnCancel(Function0<Unit> cancelListener) {
        this.onCancel = cancelListener;
    }

    public final void setOnUpdateDrinkTarget(Function1<? super DrinkTarget, Unit> updateListener) {
        this.onUpdateDrinkTarget = updateListener;
    }

    /**
     * Copies nine fields of drinkTargetUI into the working target, then computes each part from
     * drinkTargetUI in the water unit set in AppSettings and writes every label and radio
     * selection. The listeners in the constructor pass the working target itself, so the copy is
     * then a no-op and the call serves only to redraw.
     */
    public final void setDrinkTarget(DrinkTarget drinkTargetUI) {
        double weight;
        String weightText;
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
        // Units are read from AppSettings on every call, so a unit change appears at the next
        // redraw.
        WaterUnit waterUnit = settings.getWaterUnit();
        WeightUnit weightUnit = settings.getWeightUnit();
        double byWeight = drinkTargetUI.getWeight(waterUnit);
        double byAdjustment = drinkTargetUI.getAdjustment(waterUnit);
        double bySports = drinkTargetUI.sportsAmount(waterUnit);
        double byWeather = drinkTargetUI.getWeatherCapacity(waterUnit);
        // The shown total is the sum of the five parts: for example weight 2000, adjustment -200,
        // sports 300, weather 0 and women 0 give 2100 in the current unit.
        double total = byWeight + byAdjustment + bySports + byWeather + drinkTargetUI.getWomenCapacity(waterUnit);
        TextView capacityByWeightView = (TextView) findCachedViewById(R.id.tvCapacityByWeight);
        Intrinsics.checkExpressionValueIsNotNull(capacityByWeightView, "tvCapacityByWeight");
        capacityByWeightView.setText(AppExtensionsKt.formatWaterWithUnit(byWeight, waterUnit));
        TextView weightLabel = (TextView) findCachedViewById(R.id.tvWeight);
        Intrinsics.checkExpressionValueIsNotNull(weightLabel, "tvWeight");
        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
        // Both kg and lbs values are stored on the target; only the one matching the weight-unit
        // setting is shown.
        if (weightUnit == WeightUnit.KG) {
            weight = drinkTargetUI.weightKg;
        } else {
            weight = drinkTargetUI.weightLbs;
        }
        Intrinsics.checkParameterIsNotNull(weightUnit, "weightUnit");
        // Ordinals 0 and 1 print alike, and any other ordinal throws. "%.1f" follows the
        // default locale, so every comma is turned back into a dot: 70.46 in a decimal-comma
        // locale gives "70,5", which is shown as "70.5" plus the unit text.
        int weightOrdinal = weightUnit.ordinal();
        if (weightOrdinal == 0) {
            String kgText = String.format(new StringBuilder().append("%.1f").append(weightUnit.getUnit()).toString(), Arrays.copyOf(new Object[]{Double.valueOf(weight)}, 1));
            weightText = StringsKt.replace(kgText, ",", ".", false);
        } else if (weightOrdinal == 1) {
            String lbsText = String.format(new StringBuilder().append("%.1f").append(weightUnit.getUnit()).toString(), Arrays.copyOf(new Object[]{Double.valueOf(weight)}, 1));
            weightText = StringsKt.replace(lbsText, ",", ".", false);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        weightLabel.setText(weightText);
        // The absolute value is formatted and the sign is added by hand, so -250 shows as "-"
        // followed by the formatted 250; an adjustment of exactly zero gets no sign.
        String adjustmentText = AppExtensionsKt.formatWaterWithUnit(Math.abs(byAdjustment), waterUnit);
        if (byAdjustment > 0.0d) {
            StringBuilder plusText = new StringBuilder();
            plusText.append('+');
            plusText.append(adjustmentText);
            adjustmentText = plusText.toString();
        } else if (byAdjustment < 0.0d) {
            StringBuilder minusText = new StringBuilder();
            minusText.append('-');
            minusText.append(adjustmentText);
            adjustmentText = minusText.toString();
        }
        TextView capacityByAdjustmentView = (TextView) findCachedViewById(R.id.tvCapacityByAdjustment);
        Intrinsics.checkExpressionValueIsNotNull(capacityByAdjustmentView, "tvCapacityByAdjustment");
        capacityByAdjustmentView.setText(adjustmentText);
        TextView capacityBySportsView = (TextView) findCachedViewById(R.id.tvCapacityBySports);
        Intrinsics.checkExpressionValueIsNotNull(capacityBySportsView, "tvCapacityBySports");
        StringBuilder sportsText = new StringBuilder();
        // Sports and weather amounts get "+" only when positive; zero is shown without a sign.
        sportsText.append(bySports > 0.0d ? "+" : "");
        sportsText.append(AppExtensionsKt.formatWaterWithUnit(bySports, waterUnit));
        capacityBySportsView.setText(sportsText.toString());
        TextView sportsTimeView = (TextView) findCachedViewById(R.id.tvSportsTime);
        Intrinsics.checkExpressionValueIsNotNull(sportsTimeView, "tvSportsTime");
        StringBuilder sportsTimeText = new StringBuilder();
        // Sports time is the whole minute count, a space, and the minutes string resource.
        sportsTimeText.append(String.valueOf(drinkTargetUI.sports));
        sportsTimeText.append(" ");
        sportsTimeText.append(getContext().getString(R.string.minutes_space));
        sportsTimeView.setText(sportsTimeText.toString());
        TextView capacityByWeatherView = (TextView) findCachedViewById(R.id.tvCapacityByWeather);
        Intrinsics.checkExpressionValueIsNotNull(capacityByWeatherView, "tvCapacityByWeather");
        StringBuilder weatherText = new StringBuilder();
        weatherText.append(byWeather > 0.0d ? "+" : "");
        weatherText.append(AppExtensionsKt.formatWaterWithUnit(byWeather, waterUnit));
        capacityByWeatherView.setText(weatherText.toString());
        TextView totalView = (TextView) findCachedViewById(R.id.tvTotal);
        Intrinsics.checkExpressionValueIsNotNull(totalView, "tvTotal");
        totalView.setText(AppExtensionsKt.formatWaterWithUnit(total, waterUnit));
        // The radio row is picked by Weather ordinal: 0 none, 1 cold, 2 hot, 3 warm. Any other
        // ordinal leaves the selection as it was, and reordering the Weather constants would
        // change which row is selected.
        int weatherOrdinal = drinkTargetUI.weather.ordinal();
        if (weatherOrdinal == 0) {
            LinearLayoutCompat weatherRow = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneWeather);
            Intrinsics.checkExpressionValueIsNotNull(weatherRow, "lnNoneWeather");
            this.weatherSelector.updateSelection(weatherRow);
        } else if (weatherOrdinal == 1) {
            LinearLayoutCompat weatherRow = (LinearLayoutCompat) findCachedViewById(R.id.lnCold);
            Intrinsics.checkExpressionValueIsNotNull(weatherRow, "lnCold");
            this.weatherSelector.updateSelection(weatherRow);
        } else if (weatherOrdinal == 2) {
            LinearLayoutCompat weatherRow = (LinearLayoutCompat) findCachedViewById(R.id.lnHot);
            Intrinsics.checkExpressionValueIsNotNull(weatherRow, "lnHot");
            this.weatherSelector.updateSelection(weatherRow);
        } else if (weatherOrdinal == 3) {
            LinearLayoutCompat weatherRow = (LinearLayoutCompat) findCachedViewById(R.id.lnWarm);
            Intrinsics.checkExpressionValueIsNotNull(weatherRow, "lnWarm");
            this.weatherSelector.updateSelection(weatherRow);
        }
        // The women amount gets "+" for any choice except NONE.
        String prefix = drinkTargetUI.womenAddition == Pregnancy.NONE ? "" : "+";
        TextView capacityByFemaleView = (TextView) findCachedViewById(R.id.tvCapacityByFemaleOption);
        Intrinsics.checkExpressionValueIsNotNull(capacityByFemaleView, "tvCapacityByFemaleOption");
        capacityByFemaleView.setText(prefix + AppExtensionsKt.formatWaterWithUnit(drinkTargetUI.womenAddition.getCapacity(waterUnit), waterUnit));
        // The radio row is picked by Pregnancy ordinal: 0 none, 1 pregnant, 2 breastfeeding.
        int womenOrdinal = drinkTargetUI.womenAddition.ordinal();
        if (womenOrdinal == 0) {
            LinearLayoutCompat womenRow = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneOther);
            Intrinsics.checkExpressionValueIsNotNull(womenRow, "lnNoneOther");
            this.femaleSelector.updateSelection(womenRow);
        } else if (womenOrdinal == 1) {
            LinearLayoutCompat womenRow = (LinearLayoutCompat) findCachedViewById(R.id.lnPregnant);
            Intrinsics.checkExpressionValueIsNotNull(womenRow, "lnPregnant");
            this.femaleSelector.updateSelection(womenRow);
        } else if (womenOrdinal == 2) {
            LinearLayoutCompat womenRow = (LinearLayoutCompat) findCachedViewById(R.id.lnBreastfeeding);
            Intrinsics.checkExpressionValueIsNotNull(womenRow, "lnBreastfeeding");
            this.femaleSelector.updateSelection(womenRow);
        }
        // Option labels are rewritten on every redraw so their amounts follow the current water
        // unit.
        TextView noneLabel = (TextView) findCachedViewById(R.id.tvNone);
        Intrinsics.checkExpressionValueIsNotNull(noneLabel, "tvNone");
        noneLabel.setText(getContext().getString(R.string.common_none));
        TextView coldLabel = (TextView) findCachedViewById(R.id.tvCold);
        Intrinsics.checkExpressionValueIsNotNull(coldLabel, "tvCold");
        coldLabel.setText(formatCapacityLabel(R.string.common_cold, Weather.COLD.getCapacity(waterUnit), waterUnit));
        TextView hotLabel = (TextView) findCachedViewById(R.id.tvHot);
        Intrinsics.checkExpressionValueIsNotNull(hotLabel, "tvHot");
        hotLabel.setText(formatCapacityLabel(R.string.common_hot, Weather.HOT.getCapacity(waterUnit), waterUnit));
        TextView warmLabel = (TextView) findCachedViewById(R.id.tvWarm);
        Intrinsics.checkExpressionValueIsNotNull(warmLabel, "tvWarm");
        warmLabel.setText(formatCapacityLabel(R.string.common_warm, Weather.WARM.getCapacity(waterUnit), waterUnit));
        TextView noneOtherLabel = (TextView) findCachedViewById(R.id.tvNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(noneOtherLabel, "tvNoneOther");
        noneOtherLabel.setText(getContext().getString(R.string.common_none));
        TextView pregnantLabel = (TextView) findCachedViewById(R.id.tvPregnant);
        Intrinsics.checkExpressionValueIsNotNull(pregnantLabel, "tvPregnant");
        pregnantLabel.setText(formatCapacityLabel(R.string.common_pregnant, Pregnancy.PREGNANT.getCapacity(waterUnit), waterUnit));
        TextView breastfeedingLabel = (TextView) findCachedViewById(R.id.tvBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(breastfeedingLabel, "tvBreastfeeding");
        breastfeedingLabel.setText(formatCapacityLabel(R.string.common_breastfeeding, Pregnancy.BREASTFEEDING.getCapacity(waterUnit), waterUnit));
        ConstraintLayout otherContainer = (ConstraintLayout) findCachedViewById(R.id.containerOther);
        Intrinsics.checkExpressionValueIsNotNull(otherContainer, "containerOther");
        // The women section is shown for every sex except MALE.
        AppExtensionsKt.setVisible(otherContainer, drinkTargetUI.sex != Sex.MALE, 0, 2);
    }

    public AdjustWaterDialog(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Fields are set before inflating, and inflating must come before any findCachedViewById
        // call; without the inflate, the row lookups below would return null and setting their
        // click listeners would throw.
        super(context, attributeSet, defStyleAttr);
        this.weightView = LazyKt.lazy(new WeightViewFactory(context));
        this.adjustmentView = LazyKt.lazy(new AdjustmentViewFactory(context));
        this.sportsView = LazyKt.lazy(new SportsViewFactory(context));
        this.weatherSelector = new SelectionGroup();
        this.femaleSelector = new SelectionGroup();
        // A default target is shown until a caller passes one to setDrinkTarget.
        this.drinkTarget = new DrinkTarget();
        View.inflate(context, R.layout.dialog_adjust_water, this);
        ((ConstraintLayout) findCachedViewById(R.id.containerWeight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                AdjustWaterDialog dialog = AdjustWaterDialog.this;
                AppExtensionsKt.addViewMatchParent(dialog, accessWeightView(dialog));
                // The unit is captured here so the confirm callback converts with the same unit
                // the editor was filled with, even if the setting changes while it is open.
                final WeightUnit weightUnit = AppSettings.INSTANCE.getWeightUnit();
                WeightView weightEditor = accessWeightView(AdjustWaterDialog.this);
                DrinkTarget target = AdjustWaterDialog.this.drinkTarget;
                double weight = weightUnit == WeightUnit.KG ? target.weightKg : target.weightLbs;
                String unit = weightUnit.getUnit();
                EditText edtWeight = (AppCompatEditText) weightEditor.findCachedViewById(R.id.edtWeight);
                // Same one-decimal, dot-normalised text as the weight label, but without the unit;
                // the unit goes into tvWeightUnit.
                String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(weight)}, 1));
                edtWeight.setText(StringsKt.replace(formatted, ",", ".", false));
                TextView tvWeightUnit = (TextView) weightEditor.findCachedViewById(R.id.tvWeightUnit);
                Intrinsics.checkExpressionValueIsNotNull(tvWeightUnit, "tvWeightUnit");
                tvWeightUnit.setText(unit);
                View viewEditRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                Intrinsics.checkExpressionValueIsNotNull(viewEditRoot, "viewEditRoot");
                viewEditRoot.setVisibility(View.GONE);
                // Cancel removes the editor and shows viewEditRoot again, leaving drinkTarget
                // unchanged.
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
                        double enteredValue = value.doubleValue();
                        DrinkTarget drinkTarget = AdjustWaterDialog.this.drinkTarget;
                        // Both units are stored: a kg entry is kept as kg and converted to pounds,
                        // and a lbs entry is kept as lbs and converted to kg.
                        double weightKg = weightUnit == WeightUnit.KG ? enteredValue : AppExtensionsKt.lbToKg(enteredValue);
                        double weightLbs = weightUnit != WeightUnit.LBS ? AppExtensionsKt.kgToPound(enteredValue) : enteredValue;
                        drinkTarget.weightKg = weightKg;
                        drinkTarget.weightLbs = weightLbs;
                        // The adjustment is cleared before the redraw so the redraw shows the
                        // cleared value.
                        resetAdjustmentIfEmpty(AdjustWaterDialog.this);
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.removeView(accessWeightView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                        // Passing the working target to itself only redraws the labels with the
                        // new weight.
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
                // Captured so the entered value is converted from the same unit the editor showed.
                final WaterUnit waterUnit = AppSettings.INSTANCE.getWaterUnit();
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
                        double enteredValue = value.doubleValue();
                        DrinkTarget drinkTarget = AdjustWaterDialog.this.drinkTarget;
                        // The entered amount is converted from the shown unit into both
                        // millilitres and fluid ounces, so later reads in either unit agree.
                        double adjustmentMl = AppExtensionsKt.convertWater(enteredValue, waterUnit, WaterUnit.ML);
                        double adjustmentFlOz = AppExtensionsKt.convertWater(enteredValue, waterUnit, WaterUnit.FL_OZ);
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
                        // Minutes are kept as an int, so intValue drops any fraction, for example
                        // 30.7 becomes 30.
                        int intValue = value.intValue();
                        AdjustWaterDialog owner = AdjustWaterDialog.this;
                        owner.drinkTarget.sports = intValue;
                        owner.removeView(accessSportsView(owner));
                        View editRoot = (LinearLayoutCompat) AdjustWaterDialog.this.findCachedViewById(R.id.viewEditRoot);
                        Intrinsics.checkExpressionValueIsNotNull(editRoot, "viewEditRoot");
                        editRoot.setVisibility(View.VISIBLE);
                        // The adjustment is cleared after the editor closes but before the redraw,
                        // so the new total and the cleared adjustment appear together.
                        resetAdjustmentIfEmpty(AdjustWaterDialog.this);
                        AdjustWaterDialog adjustWaterDialog = AdjustWaterDialog.this;
                        adjustWaterDialog.setDrinkTarget(adjustWaterDialog.drinkTarget);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        // Each weather item pairs its row with the row's label and icon; items are registered in
        // the order none, hot, cold and warm, which differs from the Weather ordinal order used in
        // setDrinkTarget.
        SelectionGroup.SelectionItem noneWeatherItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat noneWeatherRow = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneWeather);
        Intrinsics.checkExpressionValueIsNotNull(noneWeatherRow, "lnNoneWeather");
        noneWeatherItem.setMainView(noneWeatherRow);
        TextView noneLabel = (TextView) findCachedViewById(R.id.tvNone);
        Intrinsics.checkExpressionValueIsNotNull(noneLabel, "tvNone");
        noneWeatherItem.addLinkedView(noneLabel);
        AppCompatImageView noneIcon = (AppCompatImageView) findCachedViewById(R.id.ivNone);
        Intrinsics.checkExpressionValueIsNotNull(noneIcon, "ivNone");
        noneWeatherItem.addLinkedView(noneIcon);
        this.weatherSelector.addRadio(noneWeatherItem);
        SelectionGroup.SelectionItem hotItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat hotRow = (LinearLayoutCompat) findCachedViewById(R.id.lnHot);
        Intrinsics.checkExpressionValueIsNotNull(hotRow, "lnHot");
        hotItem.setMainView(hotRow);
        TextView hotLabel = (TextView) findCachedViewById(R.id.tvHot);
        Intrinsics.checkExpressionValueIsNotNull(hotLabel, "tvHot");
        hotItem.addLinkedView(hotLabel);
        AppCompatImageView hotIcon = (AppCompatImageView) findCachedViewById(R.id.ivHot);
        Intrinsics.checkExpressionValueIsNotNull(hotIcon, "ivHot");
        hotItem.addLinkedView(hotIcon);
        this.weatherSelector.addRadio(hotItem);
        SelectionGroup.SelectionItem coldItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat coldRow = (LinearLayoutCompat) findCachedViewById(R.id.lnCold);
        Intrinsics.checkExpressionValueIsNotNull(coldRow, "lnCold");
        coldItem.setMainView(coldRow);
        TextView coldLabel = (TextView) findCachedViewById(R.id.tvCold);
        Intrinsics.checkExpressionValueIsNotNull(coldLabel, "tvCold");
        coldItem.addLinkedView(coldLabel);
        AppCompatImageView coldIcon = (AppCompatImageView) findCachedViewById(R.id.ivCold);
        Intrinsics.checkExpressionValueIsNotNull(coldIcon, "ivCold");
        coldItem.addLinkedView(coldIcon);
        this.weatherSelector.addRadio(coldItem);
        SelectionGroup.SelectionItem warmItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat warmRow = (LinearLayoutCompat) findCachedViewById(R.id.lnWarm);
        Intrinsics.checkExpressionValueIsNotNull(warmRow, "lnWarm");
        warmItem.setMainView(warmRow);
        TextView warmLabel = (TextView) findCachedViewById(R.id.tvWarm);
        Intrinsics.checkExpressionValueIsNotNull(warmLabel, "tvWarm");
        warmItem.addLinkedView(warmLabel);
        AppCompatImageView warmIcon = (AppCompatImageView) findCachedViewById(R.id.ivWarm);
        Intrinsics.checkExpressionValueIsNotNull(warmIcon, "ivWarm");
        warmItem.addLinkedView(warmIcon);
        this.weatherSelector.addRadio(warmItem);
        // Maps the chosen row back to a Weather value by comparing it with the cached rows. A view
        // that matches none of them leaves the weather unchanged, but the adjustment check and the
        // redraw still run.
        this.weatherSelector.setOnChangeListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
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
        // Women items are built the same way, in the order none, pregnant and breastfeeding.
        SelectionGroup.SelectionItem noneOtherItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat noneOtherRow = (LinearLayoutCompat) findCachedViewById(R.id.lnNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(noneOtherRow, "lnNoneOther");
        noneOtherItem.setMainView(noneOtherRow);
        TextView noneOtherLabel = (TextView) findCachedViewById(R.id.tvNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(noneOtherLabel, "tvNoneOther");
        noneOtherItem.addLinkedView(noneOtherLabel);
        AppCompatImageView noneOtherIcon = (AppCompatImageView) findCachedViewById(R.id.ivNoneOther);
        Intrinsics.checkExpressionValueIsNotNull(noneOtherIcon, "ivNoneOther");
        noneOtherItem.addLinkedView(noneOtherIcon);
        this.femaleSelector.addRadio(noneOtherItem);
        SelectionGroup.SelectionItem pregnantItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat pregnantRow = (LinearLayoutCompat) findCachedViewById(R.id.lnPregnant);
        Intrinsics.checkExpressionValueIsNotNull(pregnantRow, "lnPregnant");
        pregnantItem.setMainView(pregnantRow);
        TextView pregnantLabel = (TextView) findCachedViewById(R.id.tvPregnant);
        Intrinsics.checkExpressionValueIsNotNull(pregnantLabel, "tvPregnant");
        pregnantItem.addLinkedView(pregnantLabel);
        AppCompatImageView pregnantIcon = (AppCompatImageView) findCachedViewById(R.id.ivPregnant);
        Intrinsics.checkExpressionValueIsNotNull(pregnantIcon, "ivPregnant");
        pregnantItem.addLinkedView(pregnantIcon);
        this.femaleSelector.addRadio(pregnantItem);
        SelectionGroup.SelectionItem breastfeedingItem = new SelectionGroup.SelectionItem();
        LinearLayoutCompat breastfeedingRow = (LinearLayoutCompat) findCachedViewById(R.id.lnBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(breastfeedingRow, "lnBreastfeeding");
        breastfeedingItem.setMainView(breastfeedingRow);
        TextView breastfeedingLabel = (TextView) findCachedViewById(R.id.tvBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(breastfeedingLabel, "tvBreastfeeding");
        breastfeedingItem.addLinkedView(breastfeedingLabel);
        AppCompatImageView breastfeedingIcon = (AppCompatImageView) findCachedViewById(R.id.ivBreastfeeding);
        Intrinsics.checkExpressionValueIsNotNull(breastfeedingIcon, "ivBreastfeeding");
        breastfeedingItem.addLinkedView(breastfeedingIcon);
        this.femaleSelector.addRadio(breastfeedingItem);
        // Maps the chosen row to a Pregnancy value, then clears the adjustment if needed and
        // redraws, as the weather listener does.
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
