package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;

import app.database.converter.WaterUnit;
import app.ui.userinfo.UserInfoFragment;
import app.drink.view.SelectionGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for the volume unit choice. type 0 picks millilitres and 1 picks fluid ounces. target
 * must be a UserInfoFragment.
 */
public final class UnitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public UnitClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                SelectionGroup selectionGroup = userInfoFragment.unitSelector;
                AppCompatImageView appCompatImageView = (AppCompatImageView) userInfoFragment.findViewCached(R.id.ivUnitFlOz);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivUnitFlOz");
                // The tapped icon is marked in unitSelector before the view model unit changes.
                // Only the in-memory view model is updated here.
                selectionGroup.updateSelection(appCompatImageView);
                ((UserInfoFragment) this.target).getUserInfoViewModel().unit = WaterUnit.FL_OZ;
                return;
            }
            // Any type other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
        UserInfoFragment userInfoFragment2 = (UserInfoFragment) this.target;
        SelectionGroup selectionGroup2 = userInfoFragment2.unitSelector;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) userInfoFragment2.findViewCached(R.id.ivUnitMl);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivUnitMl");
        selectionGroup2.updateSelection(appCompatImageView2);
        ((UserInfoFragment) this.target).getUserInfoViewModel().unit = WaterUnit.ML;
    }
}
