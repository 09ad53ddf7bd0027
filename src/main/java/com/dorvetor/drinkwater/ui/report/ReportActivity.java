/*
 * Hosts one ReportFragment in a FragmentWrapperActivity, returning the same instance from
 * createFragment. View lookups are cached by id in a map created on first use; a null result is
 * stored but queried again on the next call.
 */
package com.dorvetor.drinkwater.ui.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.activity.FragmentWrapperActivity;
import app.report.ReportFragment;

import java.util.HashMap;

public final class ReportActivity extends FragmentWrapperActivity {
    public HashMap viewCache;
    public final ReportFragment reportFragment = new ReportFragment();

    @Override
    public Fragment createFragment() {
        return this.reportFragment;
    }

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
}
