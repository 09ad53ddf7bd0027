/*
 * Click handler shared by two rows of ProfileFragment, with the row chosen by type. Type 0
 * finishes the hosting activity. Type 1 opens the drink-target picker over the container, connects
 * its cancel and confirm callbacks, observes pickerTargetLive, and starts a load of the target for
 * the fragment's date through launchIo.
 */
package app.profile;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.profile.ProfileViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        if (kind != 0) {
            if (kind != 1) {
                // Any type other than 0 or 1 fails only when clicked: throw null raises a
                // NullPointerException.
                throw null;
            }
            ProfileFragment fragment = (ProfileFragment) this.owner;
            ConstraintLayout layout = (ConstraintLayout) fragment.findViewCached(R.id.container);
            Intrinsics.checkExpressionValueIsNotNull(layout, "container");
            // The same lazily built picker instance is added on every open, and
            // RemoveDrinkTargetPickerAction or DrinkTargetCallback takes it out again.
            AppExtensionsKt.addViewMatchParent(layout, fragment.getDrinkTargetPicker());
            fragment.getDrinkTargetPicker().setOnCancel(new RemoveDrinkTargetPickerAction(fragment));
            fragment.getDrinkTargetPicker().setOnUpdateDrinkTarget(new DrinkTargetCallback(fragment));
            fragment.getViewModel().getPickerTargetLive().observe(fragment, new DrinkTargetObserver<>(fragment));
            ProfileViewModel model = fragment.getViewModel();
            String dateValue = fragment.date;
            Objects.requireNonNull(model);
            Intrinsics.checkParameterIsNotNull(dateValue, "date");
            // The load is keyed by the date string the fragment fixed when it was constructed.
            AppExtensionsKt.launchIo(c -> LoadDrinkTargetSuspendKt.loadDrinkTargetSuspend(model, dateValue, c));
            return;
        }
        // Type 0: getActivity is null once the fragment is detached, and in that case the click
        // does nothing.
        Activity activity = ((ProfileFragment) this.owner).getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public ClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
