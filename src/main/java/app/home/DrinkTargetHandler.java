/*
 * Applies an edited drink target. It writes the weight into AppSettings, starts an IO job that
 * updates the target through the home view model, then removes the edit target view from the
 * container.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.database.converter.WeightUnit;
import app.model.catalog.DrinkTarget;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.WeightValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrinkTargetHandler extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public DrinkTargetHandler(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object drinkTarget) {
        DrinkTarget newTarget = (DrinkTarget) drinkTarget;
        Intrinsics.checkNotNullParameter(newTarget, "drinkTarget");
        // Both weights are read. Only the one that matches the current unit is kept. Example: unit
        // KG, weightKg 70.0, weightLbs 154.3 gives WeightValue(70.0, KG). Any unit other than KG
        // takes the lbs value.
        double weightLbs = newTarget.weightLbs;
        double weightKg = newTarget.weightKg;
        AppSettings settings = AppSettings.INSTANCE;
        WeightUnit unit = settings.getWeightUnit();
        // store the weight in the unit the user has chosen
        settings.setWeight(new WeightValue(unit == WeightUnit.KG ? weightKg : weightLbs, unit));
        HomeViewModel model = this.fragment.getHomeViewModel();
        // The settings write above is synchronous and happens before this background update
        // starts.
        AppExtensionsKt.launchIo(c -> UpdateDrinkTargetContinuationKt.updateDrinkTarget(model, newTarget, c));
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container))
                .removeView(this.fragment.getEditTargetView());
        return Unit.INSTANCE;
    }
}
