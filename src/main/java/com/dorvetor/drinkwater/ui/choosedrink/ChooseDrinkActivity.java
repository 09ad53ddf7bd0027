/*
 * Activity that hosts a ChooseDrinkFragment and sends the back button through that fragment's
 * adapter. In multi-select mode, back returns the adapter to single selection instead of closing
 * the screen.
 */
package com.dorvetor.drinkwater.ui.choosedrink;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.choosedrink.ChooseDrinkFragment;
import app.ui.choosedrink.adapter.WaterAdapter;
import app.ui.base.SelectionMode;
import app.ui.activity.FragmentWrapperActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChooseDrinkActivity extends FragmentWrapperActivity {
    public static final ChooseDrinkActivity.Companion Companion = new ChooseDrinkActivity.Companion((DefaultConstructorMarker) null);
    public final ChooseDrinkFragment drinkFragment = new ChooseDrinkFragment();
    public HashMap viewCache;

    @Override
    public Fragment createFragment() {
        return this.drinkFragment;
    }

    @Override
    public void onBackPressed() {
        WaterAdapter adapter = this.drinkFragment.adapter;
        boolean closeScreen = false;
        // Any mode other than MULTI lets back close the screen as usual.
        if (adapter.selectionMode != SelectionMode.MULTI) {
            closeScreen = true;
        }

        if (closeScreen) {
            super.onBackPressed();
        } else {
            adapter.setSelectionMode(SelectionMode.SINGLE);
        }

    }

    /**
     * Looks up each id once and keeps the result in a map that is created on first use. A null
     * result is stored too, but it reads back as null, so that id is searched again on the next
     * call.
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

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
