/*
 * Handles taps on the gender icons of a UserInfoFragment passed as the owner: kind 0 selects male,
 * kind 1 female. Each tap first moves the fragment's selection group highlight to the tapped icon,
 * then stores the matching Sex in the fragment's view model.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;

import app.database.converter.Sex;
import app.ui.userinfo.UserInfoFragment;
import app.drink.view.SelectionGroup;

import kotlin.jvm.internal.Intrinsics;

public final class GenderClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GenderClickListener(int kind, Object owner) {
        this.type = kind;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind is fixed at construction, so one instance always applies the same gender.
        int kind = this.type;
        if (kind != 0) {
            if (kind == 1) {
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                SelectionGroup selectionGroup = userInfoFragment.genderSelector;
                AppCompatImageView femaleIcon = (AppCompatImageView) userInfoFragment.findViewCached(R.id.ivFemale);
                Intrinsics.checkExpressionValueIsNotNull(femaleIcon, "ivFemale");
                selectionGroup.updateSelection(femaleIcon);
                ((UserInfoFragment) this.target).getUserInfoViewModel().gender = Sex.FEMALE;
                return;
            }
            // Any other kind throws a NullPointerException, since throw null raises one.
            throw null;
        }
        // Kind 0: the owner must be a UserInfoFragment, or the cast throws ClassCastException.
        UserInfoFragment fragment = (UserInfoFragment) this.target;
        SelectionGroup selector = fragment.genderSelector;
        AppCompatImageView maleIcon = (AppCompatImageView) fragment.findViewCached(R.id.ivMale);
        Intrinsics.checkExpressionValueIsNotNull(maleIcon, "ivMale");
        selector.updateSelection(maleIcon);
        ((UserInfoFragment) this.target).getUserInfoViewModel().gender = Sex.MALE;
    }
}
