/*
 * Handles the cancel, delete and save actions of the edit-cup panel for HistoryFragment. Delete
 * and save hand the DrinkInfo to a job on the history view model through launchIo, and all three
 * then detach the panel from the fragment's container.
 */
package app.history;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.history.HistoryViewModel;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.model.catalog.DrinkInfo;
import app.drink.view.EditCupView;

public final class DrinkCupActionListener implements EditCupView.EditCupListener {
    /**
     * Owns both the container and the lazily created EditCupView panel that is removed here.
     */
    public final HistoryFragment fragment;

    public DrinkCupActionListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public void onCancel() {
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.getDrinkLayout());
    }

    @Override
    public void onDelete(DrinkInfo drinkInfo) {
        HistoryFragment fragment = this.fragment;
        HistoryViewModel model = fragment.getViewModel();
        // The job captures the view model and drinkInfo; removing the panel is the next statement,
        // not part of the job.
        AppExtensionsKt.launchIo(c -> new DeleteDrinkInfoJob(model, drinkInfo).run(c));
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.getDrinkLayout());
    }

    @Override
    public void onSave(DrinkInfo drinkInfo) {
        HistoryFragment fragment = this.fragment;
        HistoryViewModel model = fragment.getViewModel();
        // Mirrors onDelete, with UpdateDrinkInfoJob carrying the edited DrinkInfo.
        AppExtensionsKt.launchIo(c -> new UpdateDrinkInfoJob(model, drinkInfo).run(c));
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.getDrinkLayout());
    }
}
