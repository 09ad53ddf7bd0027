/*
 * Handles taps on the volume unit icons of a UserInfoFragment passed as the owner: kind 0 selects
 * millilitres, kind 1 fluid ounces. Each tap moves the fragment's unit selection highlight to the
 * tapped icon, then stores the matching WaterUnit in the view model.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;

import app.database.converter.WaterUnit;
import app.ui.userinfo.UserInfoFragment;
import app.drink.view.SelectionGroup;

import kotlin.jvm.internal.Intrinsics;

public final class UnitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public UnitClickListener(int kind, Object owner) {
        this.type = kind;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind is fixed at construction, so an instance always applies one unit.
        int kind = this.type;
        if (kind != 0) {
            if (kind == 1) {
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                SelectionGroup selectionGroup = userInfoFragment.unitSelector;
                AppCompatImageView flOzIcon = (AppCompatImageView) userInfoFragment.findViewCached(R.id.ivUnitFlOz);
                Intrinsics.checkExpressionValueIsNotNull(flOzIcon, "ivUnitFlOz");
                selectionGroup.updateSelection(flOzIcon);
                ((UserInfoFragment) this.target).getUserInfoViewModel().unit = WaterUnit.FL_OZ;
                return;
            }
            // Other kinds throw a NullPointerException, since throw null raises one.
            throw null;
        }
        // Kind 0: the owner must be a UserInfoFragment or the cast fails.
        UserInfoFragment fragment = (UserInfoFragment) this.target;
        SelectionGroup selector = fragment.unitSelector;
        AppCompatImageView mlIcon = (AppCompatImageView) fragment.findViewCached(R.id.ivUnitMl);
        Intrinsics.checkExpressionValueIsNotNull(mlIcon, "ivUnitMl");
        selector.updateSelection(mlIcon);
        ((UserInfoFragment) this.target).getUserInfoViewModel().unit = WaterUnit.ML;
    }
}
