/*
 * Cancel callback of the drink-target picker. It detaches the fragment's AdjustWaterDialog from
 * the container view without saving anything, and the dialog stays in the lazy field for reuse.
 */
package app.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveDrinkTargetPickerAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getDrinkTargetPicker());
        return Unit.INSTANCE;
    }

    public RemoveDrinkTargetPickerAction(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
