/*
 * Confirm callback for the drink-target picker. It receives the chosen DrinkTarget and stores the
 * weight in the user's current weight unit. It then saves the target through
 * UpdateDrinkTargetAction via launchIo and removes the picker from the fragment's container.
 * ClickListener type 1 installs it with setOnUpdateDrinkTarget.
 */
package app.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import app.database.converter.WeightUnit;
import app.model.catalog.DrinkTarget;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.settings.AppSettings;
import app.settings.WeightValue;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrinkTargetCallback extends Lambda implements Function1 {
    public final ProfileFragment fragment;

    @Override
    public Object invoke(Object value) {
        DrinkTarget drinkTarget = (DrinkTarget) value;
        Intrinsics.checkParameterIsNotNull(drinkTarget, "drinkTarget");
        ProfileFragment owner = this.fragment;
        ProfileViewModel model = owner.getViewModel();
        double weightLbs = drinkTarget.weightLbs;
        double weightKg = drinkTarget.weightKg;
        Objects.requireNonNull(model);
        AppSettings settings = AppSettings.INSTANCE;
        WeightUnit weightUnit = settings.getWeightUnit();
        // The stored weight uses the field that matches the unit in AppSettings: KG stores
        // weightKg, and any other unit stores weightLbs. For example, with KG and weightKg 70 the
        // result is WeightValue(70, KG).
        settings.setWeight(new WeightValue(weightUnit == WeightUnit.KG ? weightKg : weightLbs, weightUnit));
        ProfileViewModel targetModel = this.fragment.getViewModel();
        Objects.requireNonNull(targetModel);
        Intrinsics.checkParameterIsNotNull(drinkTarget, "drinkTargetUI");
        // The save is only launched here, so the picker is removed at once without waiting for the
        // save to finish.
        AppExtensionsKt.launchIo(c -> new UpdateDrinkTargetAction(targetModel, drinkTarget).run(c));
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getDrinkTargetPicker());
        return Unit.INSTANCE;
    }

    public DrinkTargetCallback(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
