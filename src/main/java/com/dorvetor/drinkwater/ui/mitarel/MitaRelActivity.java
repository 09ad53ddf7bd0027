/*
 * Activity that hosts a MitaRelFragment. On back it closes only the innermost layer open in the
 * fragment, one layer per press, and leaves the screen only when nothing is open.
 */
package com.dorvetor.drinkwater.ui.mitarel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.base.SelectionMode;
import app.ui.activity.FragmentWrapperActivity;
import app.mitarel.MitaRelFragment;

import com.dorvetor.drinkwater.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts MitaRelFragment, with layered back handling.
 */
public final class MitaRelActivity extends FragmentWrapperActivity {
    public HashMap viewCache;
    public MitaRelFragment drinkFragment = new MitaRelFragment();

    @Override
    public Fragment createFragment() {
        return this.drinkFragment;
    }

    @Override
    public void onBackPressed() {
        boolean closeScreen = true;
        MitaRelFragment fragment = this.drinkFragment;
        // The order matters: multi-select is left first, then the icon picker is removed, then the
        // category editor. The screen closes only when none of these applies.
        if (fragment.categoryAdapter.selectionMode == SelectionMode.MULTI) {
            fragment.categoryAdapter.setSelectionMode(SelectionMode.SINGLE);
            closeScreen = false;
        } else {
            ConstraintLayout container = (ConstraintLayout)fragment.findViewCached(R.id.container);
            Intrinsics.checkNotNullExpressionValue(container, "container");
            // indexOfChild returns -1 when the view is not a child, so finding it in the container
            // means that panel is showing, and removing the view dismisses it.
            if (container.indexOfChild(fragment.getIconPicker()) != -1) {
                closeScreen = false;
                ((ConstraintLayout)fragment.findViewCached(R.id.container)).removeView(fragment.getIconPicker());
            } else {
                container = (ConstraintLayout)fragment.findViewCached(R.id.container);
                Intrinsics.checkNotNullExpressionValue(container, "container");
                if (container.indexOfChild(fragment.getCategoryEditor()) != -1) {
                    closeScreen = false;
                    ((ConstraintLayout)fragment.findViewCached(R.id.container)).removeView(fragment.getCategoryEditor());
                }
            }
        }

        if (closeScreen) {
            super.onBackPressed();
        }

    }

    /**
     * Same lazy id cache as in ChooseDrinkActivity: the map is made on first use and each id is
     * looked up once.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
