/*
 * Hosts one ReminderFragment in a FragmentWrapperActivity, returning the same instance from
 * createFragment and reporting full-screen mode from the fullScreen flag. View lookups go through
 * a map created on first use. A back press only requires the fragment reference to be non-null
 * before the default back handling runs.
 */
package com.dorvetor.drinkwater.ui.reminder;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.activity.FragmentWrapperActivity;
import app.reminder.ReminderFragment;

import java.util.HashMap;
import java.util.Objects;

/**
 * Hosts one ReminderFragment; isFullScreen reports true unless fullScreen is changed.
 */
public final class ReminderActivity extends FragmentWrapperActivity {
    public HashMap viewCache;
    public final ReminderFragment reminderFragment = new ReminderFragment();
    public boolean fullScreen = true;

    @Override
    public boolean isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public Fragment createFragment() {
        return this.reminderFragment;
    }

    /**
     * A found view is served from the map afterwards; a null result is stored but queried again on
     * the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onBackPressed() {
        Objects.requireNonNull(this.reminderFragment);
        super.onBackPressed();
    }
}
