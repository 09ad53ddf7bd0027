package com.dorvetor.drinkwater.ui.history;

import androidx.fragment.app.Fragment;

import app.history.HistoryFragment;
import app.ui.activity.FragmentWrapperActivity;

/**
 * Hosts one HistoryFragment, opened from Home's drawer.
 */
public final class HistoryActivity extends FragmentWrapperActivity {
    public final HistoryFragment historyFragment = new HistoryFragment();

    @Override
    public Fragment createFragment() {
        return this.historyFragment;
    }
}
