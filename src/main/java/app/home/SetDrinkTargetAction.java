package app.home;

import app.model.catalog.DrinkTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pushes a loaded DrinkTarget into the fragment's edit target view.
 */
public final class SetDrinkTargetAction extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public SetDrinkTargetAction(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        DrinkTarget loadedTarget = (DrinkTarget) value;
        // A null target throws here, so the view only ever receives a non-null target.
        Intrinsics.checkNotNullParameter(loadedTarget, "it");
        this.fragment.getEditTargetView().setDrinkTarget(loadedTarget);
        return Unit.INSTANCE;
    }
}
