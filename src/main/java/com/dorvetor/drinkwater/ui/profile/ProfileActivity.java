package com.dorvetor.drinkwater.ui.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.R;

import app.ui.activity.FragmentWrapperActivity;
import app.profile.ProfileFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts one ProfileFragment; createFragment returns that same instance, so onBackPressed can reach
 * the pickers it shows.
 */
public final class ProfileActivity extends FragmentWrapperActivity {
    public HashMap _$_findViewCache;
    public final ProfileFragment profileFragment = new ProfileFragment();

    @Override
    public Fragment createFragment() {
        return this.profileFragment;
    }

    /**
     * Lazily fills an id-to-view cache. A lookup that returns null is stored but never served,
     * because the null check falls through, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    // Closes an open picker first; only leaves the screen when none is shown.
    @Override
    public void onBackPressed() {
        // Pickers are checked in a fixed order: unit, then drink target, then time. Each press
        // removes only the first one still attached. A result of -1 from indexOfChild means that
        // picker is not attached.
        ProfileFragment profileFragment = this.profileFragment;
        ViewGroup container = (ConstraintLayout) profileFragment.findViewCached(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        if (container.indexOfChild(profileFragment.getUnitPicker()) != -1) {
            ((ConstraintLayout) profileFragment.findViewCached(R.id.container)).removeView(profileFragment.getUnitPicker());
            return;
        }
        ViewGroup container2 = (ConstraintLayout) profileFragment.findViewCached(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container2, "container");
        if (container2.indexOfChild(profileFragment.getDrinkTargetPicker()) != -1) {
            ((ConstraintLayout) profileFragment.findViewCached(R.id.container)).removeView(profileFragment.getDrinkTargetPicker());
            return;
        }
        ViewGroup container3 = (ConstraintLayout) profileFragment.findViewCached(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container3, "container");
        if (container3.indexOfChild(profileFragment.getTimePicker()) != -1) {
            ((ConstraintLayout) profileFragment.findViewCached(R.id.container)).removeView(profileFragment.getTimePicker());
            return;
        }
        super.onBackPressed();
    }
}
