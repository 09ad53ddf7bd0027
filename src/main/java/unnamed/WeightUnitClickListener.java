/*
 * Handles taps on the weight unit icons of a UserInfoFragment passed as the owner: kind 0 selects
 * kilograms, kind 1 pounds. After moving the selection highlight, it stores the unit in the view
 * model, relabels the fragment's unit text, then re-checks the number already typed in the weight
 * field against the new unit's range. That check drives three outcomes: the weight error text is
 * shown or hidden, the three go views are enabled only for a valid weight, and the view model's
 * weight becomes the typed number or 0.0. Both branches run the same steps in the same order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;

import app.database.converter.WeightUnit;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.userinfo.UserInfoFragment;
import app.drink.view.SelectionGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WeightUnitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WeightUnitClickListener(int kind, Object owner) {
        this.type = kind;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean invalid;
        int kind = this.type;
        if (kind != 0) {
            if (kind == 1) {
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                SelectionGroup selectionGroup = userInfoFragment.weightSelector;
                AppCompatImageView lbsIcon = (AppCompatImageView) userInfoFragment.findViewCached(R.id.ivUnitLbs);
                Intrinsics.checkExpressionValueIsNotNull(lbsIcon, "ivUnitLbs");
                selectionGroup.updateSelection(lbsIcon);
                WeightUnit weightUnit = WeightUnit.LBS;
                ((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit = weightUnit;
                ((UserInfoFragment) this.target).setUnitLabels(weightUnit);
                // Reading the field again means switching units re-validates an unchanged number,
                // which may pass in one unit and fail in the other.
                AppCompatEditText weightField = (AppCompatEditText) ((UserInfoFragment) this.target).findViewCached(R.id.edtWeight);
                Intrinsics.checkExpressionValueIsNotNull(weightField, "edtWeight");
                Double weight = StringsKt.toDoubleOrNull(String.valueOf(weightField.getText()));
                // The entered weight is invalid when missing or outside the range of the chosen unit.
                if (weight == null) {
                    invalid = true;
                } else {
                    // maxWeight and minWeight read the unit just stored in the view model, so the
                    // bounds are those of pounds here; a weight equal to either bound is valid
                    // because the comparisons are strict.
                    invalid = weight > AppExtensionsKt.maxWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit) || weight < AppExtensionsKt.minWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit);
                }
                TextView errorText = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvErrorWeight);
                Intrinsics.checkExpressionValueIsNotNull(errorText, "tvErrorWeight");
                AppExtensionsKt.setVisible(errorText, invalid, 0, 2);
                TextView goText = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvGo);
                Intrinsics.checkExpressionValueIsNotNull(goText, "tvGo");
                // The text, icon and button of the go control all follow the same flag, so they
                // are enabled only when the weight is valid.
                goText.setEnabled(!invalid);
                AppCompatImageView goIcon = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.ivGo);
                Intrinsics.checkExpressionValueIsNotNull(goIcon, "ivGo");
                goIcon.setEnabled(!invalid);
                AppCompatImageView goButton = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.viewGo);
                Intrinsics.checkExpressionValueIsNotNull(goButton, "viewGo");
                goButton.setEnabled(!invalid);
                // An invalid entry stores 0.0 rather than leaving the previous weight in the view
                // model.
                if (invalid) {
                    ((UserInfoFragment) this.target).getUserInfoViewModel().weight = 0.0d;
                    return;
                } else if (weight != null) {
                    ((UserInfoFragment) this.target).getUserInfoViewModel().weight = weight.doubleValue();
                    return;
                } else {
                    // Not reached: a null weight always sets invalid, which returned above.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Kinds other than 0 and 1 throw a NullPointerException via throw null.
                throw null;
            }
        } else {
            // Kind 0 repeats the kind 1 steps with kilograms.
            UserInfoFragment fragment = (UserInfoFragment) this.target;
            SelectionGroup selector = fragment.weightSelector;
            AppCompatImageView kgIcon = (AppCompatImageView) fragment.findViewCached(R.id.ivUnitKg);
            Intrinsics.checkExpressionValueIsNotNull(kgIcon, "ivUnitKg");
            selector.updateSelection(kgIcon);
            WeightUnit kgUnit = WeightUnit.KG;
            ((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit = kgUnit;
            ((UserInfoFragment) this.target).setUnitLabels(kgUnit);
            AppCompatEditText weightField = (AppCompatEditText) ((UserInfoFragment) this.target).findViewCached(R.id.edtWeight);
            Intrinsics.checkExpressionValueIsNotNull(weightField, "edtWeight");
            // E.g. an empty field gives null, making the entry invalid: the error shows, all go
            // views are disabled and the stored weight becomes 0.0.
            Double enteredWeight = StringsKt.toDoubleOrNull(String.valueOf(weightField.getText()));
            // The || chain stops at a null weight before any doubleValue call, so no null is
            // unboxed here.
            boolean invalidEntry = enteredWeight == null || enteredWeight.doubleValue() > AppExtensionsKt.maxWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit) || enteredWeight.doubleValue() < AppExtensionsKt.minWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit);
            TextView errorText = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvErrorWeight);
            Intrinsics.checkExpressionValueIsNotNull(errorText, "tvErrorWeight");
            AppExtensionsKt.setVisible(errorText, invalidEntry, 0, 2);
            TextView goText = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvGo);
            Intrinsics.checkExpressionValueIsNotNull(goText, "tvGo");
            goText.setEnabled(!invalidEntry);
            AppCompatImageView goIcon = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.ivGo);
            Intrinsics.checkExpressionValueIsNotNull(goIcon, "ivGo");
            goIcon.setEnabled(!invalidEntry);
            AppCompatImageView goButton = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.viewGo);
            Intrinsics.checkExpressionValueIsNotNull(goButton, "viewGo");
            goButton.setEnabled(!invalidEntry);
            // Both outcomes overwrite the weight, keeping it in step with the error text and go
            // views just set.
            if (invalidEntry) {
                ((UserInfoFragment) this.target).getUserInfoViewModel().weight = 0.0d;
            } else if (enteredWeight != null) {
                ((UserInfoFragment) this.target).getUserInfoViewModel().weight = enteredWeight.doubleValue();
            } else {
                // Unreachable, since a null entry made invalidEntry true.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
