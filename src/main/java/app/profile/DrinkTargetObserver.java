/*
 * LiveData observer for the profile screen that pushes each emitted DrinkTarget into the
 * fragment's AdjustWaterDialog picker, fetching the picker from the fragment on every change.
 */
package app.profile;

import androidx.lifecycle.Observer;

import app.drink.view.AdjustWaterDialog;
import app.model.catalog.DrinkTarget;

import kotlin.jvm.internal.Intrinsics;

public final class DrinkTargetObserver<T> implements Observer<T> {

    public final ProfileFragment fragment;

    public DrinkTargetObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        // The unchecked cast assumes the observed LiveData emits DrinkTarget values; any other
        // type throws ClassCastException here.
        DrinkTarget it = (DrinkTarget) t;
        ProfileFragment profileFragment = this.fragment;
        AdjustWaterDialog picker = profileFragment.getDrinkTargetPicker();
        // A null emission throws here rather than reaching the picker.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        picker.setDrinkTarget(it);
    }
}
