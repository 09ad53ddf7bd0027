package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;

import app.database.converter.Sex;
import app.ui.userinfo.UserInfoFragment;
import app.drink.view.SelectionGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for the gender choice. type 0 picks MALE and 1 picks FEMALE. target must be a
 * UserInfoFragment.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GenderClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                SelectionGroup selectionGroup = userInfoFragment.genderSelector;
                AppCompatImageView appCompatImageView = (AppCompatImageView) userInfoFragment.findViewCached(R.id.ivFemale);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivFemale");
                selectionGroup.updateSelection(appCompatImageView);
                ((UserInfoFragment) this.target).getUserInfoViewModel().gender = Sex.FEMALE;
                return;
            }
            // Any type other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
        UserInfoFragment userInfoFragment2 = (UserInfoFragment) this.target;
        SelectionGroup selectionGroup2 = userInfoFragment2.genderSelector;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) userInfoFragment2.findViewCached(R.id.ivMale);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivMale");
        selectionGroup2.updateSelection(appCompatImageView2);
        ((UserInfoFragment) this.target).getUserInfoViewModel().gender = Sex.MALE;
    }
}
