/*
 * createFragment returns the one HistoryFragment held in a field, which lets onBackPressed reach
 * that fragment's container and editor views.
 */
package com.dorvetor.drinkwater.ui.history;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dorvetor.drinkwater.R;

import app.drink.view.EditCupView;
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

    // Closes the drink editor (and its time picker) first; only leaves the screen when none is shown.
    @Override
    public void onBackPressed() {
        ConstraintLayout container = (ConstraintLayout) this.historyFragment.findCachedView(R.id.container);
        EditCupView editor = this.historyFragment.getDrinkLayout();
        // indexOfChild gives -1 when the editor is not attached to the container, and that is how
        // the code detects that the editor is not shown.
        if (container.indexOfChild(editor) == -1) {
            super.onBackPressed();
            return;
        }
        // The time picker is closed before the editor leaves the container.
        editor.closeTimePicker();
        container.removeView(editor);
    }
}
