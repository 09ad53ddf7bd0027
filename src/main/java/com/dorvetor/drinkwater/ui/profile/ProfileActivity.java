/*
 * Hosts one ProfileFragment in a FragmentWrapperActivity and routes the back key through it;
 * createFragment always hands out the same instance, so the activity can later reach that
 * fragment's container and picker views. A back press removes at most one picker, checking the
 * unit, drink-target and time pickers in that order. The default back handling runs only when none
 * of them is a child of the container. findCachedView keeps a lazily created id-to-view map for
 * the activity's own lookups.
 */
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

public final class ProfileActivity extends FragmentWrapperActivity {
    public HashMap viewCache;
    public final ProfileFragment profileFragment = new ProfileFragment();

    @Override
    public Fragment createFragment() {
        return this.profileFragment;
    }

    /**
     * The map is created on first use, and a found view is returned from it on later calls. An id
     * that findViewById resolves to null is stored as null, so it is looked up again on every
     * call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    // Closes an open picker first; only leaves the screen when none is shown.
    @Override
    public void onBackPressed() {
        ProfileFragment profileFragment = this.profileFragment;
        ViewGroup container = (ConstraintLayout) profileFragment.findViewCached(R.id.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        // indexOfChild gives -1 when the view is not a direct child, so each test only asks
        // whether that picker is currently attached.
        if (container.indexOfChild(profileFragment.getUnitPicker()) != -1) {
            ((ConstraintLayout) profileFragment.findViewCached(R.id.container)).removeView(profileFragment.getUnitPicker());
            return;
        }
        if (container.indexOfChild(profileFragment.getDrinkTargetPicker()) != -1) {
            ((ConstraintLayout) profileFragment.findViewCached(R.id.container)).removeView(profileFragment.getDrinkTargetPicker());
            return;
        }
        if (container.indexOfChild(profileFragment.getTimePicker()) != -1) {
            ((ConstraintLayout) profileFragment.findViewCached(R.id.container)).removeView(profileFragment.getTimePicker());
            return;
        }
        super.onBackPressed();
    }
}
