package app.mitarel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.drinkwater.R;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.s.b.k_2;

/**
 * Closes the icon picker by removing its view from the container and hides the keyboard. If the
 * fragment has no activity, only the view is removed.
 */
public final class DismissAndFinishAction extends k_2 implements l.s.a.a {
    public final IconPickerListener listener;

    public DismissAndFinishAction(IconPickerListener iconPickerListener) {
        super(0);
        this.listener = iconPickerListener;
    }

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.listener.this$0.findCachedViewById(R.id.container)).removeView(this.listener.this$0.getIconPickerView());
        FragmentActivity activity = this.listener.this$0.getActivity();
        if (activity != null) {
            AppExtensionsKt.hideKeyboardActivity(activity);
        }
        return m_2.a;
    }
}
