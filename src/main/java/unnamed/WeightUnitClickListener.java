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

/**
 * Handler for the weight unit choice. type 0 picks KG and 1 picks LBS. target must be a
 * UserInfoFragment. Both branches revalidate the typed weight.
 */
public final class WeightUnitClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WeightUnitClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean invalid;
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                SelectionGroup selectionGroup = userInfoFragment.weightSelector;
                AppCompatImageView appCompatImageView = (AppCompatImageView) userInfoFragment.findViewCached(R.id.ivUnitLbs);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivUnitLbs");
                selectionGroup.updateSelection(appCompatImageView);
                WeightUnit weightUnit = WeightUnit.LBS;
                ((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit = weightUnit;
                ((UserInfoFragment) this.target).setUnitLabels(weightUnit);
                AppCompatEditText appCompatEditText = (AppCompatEditText) ((UserInfoFragment) this.target).findViewCached(R.id.edtWeight);
                Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "edtWeight");
                Double weight = StringsKt.toDoubleOrNull(String.valueOf(appCompatEditText.getText()));
                // The entered weight is invalid when missing or outside the range of the chosen unit.
                if (weight == null) {
                    invalid = true;
                } else {
                    // The typed number is not converted. The same value is checked against the
                    // newly chosen unit's range, so switching units can make it valid or invalid.
                    // Both bounds are inclusive.
                    invalid = weight > ((double) AppExtensionsKt.maxWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit)) || weight < ((double) AppExtensionsKt.minWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit));
                }
                TextView textView = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvErrorWeight);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvErrorWeight");
                // The error label is shown exactly when the input is invalid. The three Go views
                // below are enabled only when it is valid.
                AppExtensionsKt.setVisible(textView, invalid, 0, 2);
                TextView textView2 = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvGo);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvGo");
                textView2.setEnabled(!invalid);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.ivGo);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "ivGo");
                appCompatImageView2.setEnabled(!invalid);
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.viewGo);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "viewGo");
                appCompatImageView3.setEnabled(!invalid);
                if (invalid) {
                    ((UserInfoFragment) this.target).getUserInfoViewModel().weight = 0.0d;
                    return;
                } else if (weight != null) {
                    ((UserInfoFragment) this.target).getUserInfoViewModel().weight = weight.doubleValue();
                    return;
                } else {
                    // Unreachable, because a null weight always makes invalid true above.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Any type other than 0 or 1 ends here with a NullPointerException.
                throw null;
            }
        } else {
            UserInfoFragment userInfoFragment2 = (UserInfoFragment) this.target;
            SelectionGroup selectionGroup2 = userInfoFragment2.weightSelector;
            AppCompatImageView appCompatImageView4 = (AppCompatImageView) userInfoFragment2.findViewCached(R.id.ivUnitKg);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView4, "ivUnitKg");
            selectionGroup2.updateSelection(appCompatImageView4);
            WeightUnit weightUnit2 = WeightUnit.KG;
            ((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit = weightUnit2;
            ((UserInfoFragment) this.target).setUnitLabels(weightUnit2);
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ((UserInfoFragment) this.target).findViewCached(R.id.edtWeight);
            Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "edtWeight");
            Double weight2 = StringsKt.toDoubleOrNull(String.valueOf(appCompatEditText2.getText()));
            // The null test comes first, so doubleValue() is never called on a null result. The
            // rule is otherwise the same as in the LBS branch.
            boolean invalid2 = weight2 == null || weight2.doubleValue() > ((double) AppExtensionsKt.maxWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit)) || weight2.doubleValue() < ((double) AppExtensionsKt.minWeight(((UserInfoFragment) this.target).getUserInfoViewModel().weightUnit));
            TextView textView3 = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvErrorWeight);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvErrorWeight");
            AppExtensionsKt.setVisible(textView3, invalid2, 0, 2);
            TextView textView4 = (TextView) ((UserInfoFragment) this.target).findViewCached(R.id.tvGo);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvGo");
            textView4.setEnabled(!invalid2);
            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.ivGo);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView5, "ivGo");
            appCompatImageView5.setEnabled(!invalid2);
            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ((UserInfoFragment) this.target).findViewCached(R.id.viewGo);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView6, "viewGo");
            appCompatImageView6.setEnabled(!invalid2);
            if (invalid2) {
                ((UserInfoFragment) this.target).getUserInfoViewModel().weight = 0.0d;
            } else if (weight2 != null) {
                ((UserInfoFragment) this.target).getUserInfoViewModel().weight = weight2.doubleValue();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
