/*
 * Removes the fragment's icon picker view from its container and then hides the soft keyboard
 * through the hosting activity.
 */
package app.mitarel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.drinkwater.R;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndFinishAction extends Lambda implements Function0 {
    public final MitaRelFragment owner;

    public DismissAndFinishAction(MitaRelFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.owner.findViewCached(R.id.container)).removeView(this.owner.getIconPicker());
        FragmentActivity activity = this.owner.getActivity();
        // When the fragment has no activity, the keyboard step is skipped, but the picker view has
        // already been removed.
        if (activity != null) {
            AppExtensionsKt.hideKeyboard(activity);
        }
        return Unit.INSTANCE;
    }
}
