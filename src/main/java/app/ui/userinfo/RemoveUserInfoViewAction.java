/*
 * Cancel callback for UserInfoFragment's time picker. It detaches the picker view from the
 * fragment's container and returns Unit. The fragment's view must still exist, because the
 * container comes from findViewCached.
 */
package app.ui.userinfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveUserInfoViewAction extends Lambda implements Function0 {
    public final UserInfoFragment fragment;

    @Override
    public Object invoke() {
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getTimePickerView());
        return Unit.INSTANCE;
    }

    public RemoveUserInfoViewAction(UserInfoFragment userInfoFragment) {
        super(0);
        this.fragment = userInfoFragment;
    }
}
