package com.dorvetor.drinkwater.ui.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.activity.FragmentWrapperActivity;
import app.report.ReportFragment;

import java.util.HashMap;

/**
 * Hosts one ReportFragment and adds nothing beyond the lazy view cache.
 */
public final class ReportActivity extends FragmentWrapperActivity {
    public HashMap _$_findViewCache;
    public final ReportFragment reportFragment = new ReportFragment();

    @Override
    public Fragment createFragment() {
        return this.reportFragment;
    }

    /**
     * Null lookups are cached but not served, so a missing id triggers findViewById on every call.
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
}
