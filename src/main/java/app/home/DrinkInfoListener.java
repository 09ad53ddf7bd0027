/*
 * Handles the edit-cup view's three outcomes. Each one ends by removing the drink info view from
 * the container. Delete and save start an IO job on the home view model. Delete also drops the
 * entry from the history adapter's list right away, without waiting for that job.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.home.HomeViewModel;

import app.drink.view.EditCupView;
import app.home.adapter.HistoryAdapter;
import app.model.catalog.DrinkInfo;
import app.model.catalog.ListItemBase;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrinkInfoListener implements EditCupView.EditCupListener {
    public final HomeFragment fragment;

    public DrinkInfoListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onDelete(DrinkInfo drinkInfoUI) {
        Intrinsics.checkNotNullParameter(drinkInfoUI, "drinkInfoUI");
        HomeViewModel model = this.fragment.getHomeViewModel();
        // The deletion runs in the background. The list edit below does not depend on its result.
        AppExtensionsKt.launchIo(c -> DeleteDrinkInfoCoroutineKt.deleteDrinkInfoCoroutine(model, drinkInfoUI, false, c));
        HistoryAdapter adapter = this.fragment.historyAdapter;
        // This is the adapter's own list, edited in place, so the matching notify call must
        // follow.
        List items = adapter.items;
        int index;
        // find the last matching drink entry and drop it from the list
        found: {
            if (!items.isEmpty()) {
                // The scan runs from the end, so only the match with the highest index is removed.
                // Earlier entries with the same id stay.
                for (index = items.size() - 1; index >= 0; index--) {
                    ListItemBase item = (ListItemBase) items.get(index);
                    // Items that are not DrinkInfo are skipped.
                    DrinkInfo drinkInfo = item instanceof DrinkInfo ? (DrinkInfo) item : null;
                    if (drinkInfo != null && drinkInfo.id == drinkInfoUI.id) {
                        items.remove(index);
                        break found;
                    }
                }
            }
            // Reached only when the list is empty or no entry matched.
            index = -1;
        }
        // Example: items [header, drink id 5, drink id 7]. Deleting id 5 removes index 1, then
        // notifyItemRemoved(1) is called.
        if (index >= 0) {
            adapter.notifyItemRemoved(index);
        }
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.getDrinkInfoView());
    }

    @Override
    public void onSave(DrinkInfo drinkInfoUI) {
        Intrinsics.checkNotNullParameter(drinkInfoUI, "drinkInfoUI");
        HomeViewModel model = this.fragment.getHomeViewModel();
        AppExtensionsKt.launchIo(c -> UpdateDrinkInfoContinuationKt.updateDrinkInfo(model, drinkInfoUI, c));
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.getDrinkInfoView());
    }

    /**
     * Cancel saves nothing; it only closes the view.
     */
    @Override
    public void onCancel() {
        ((ConstraintLayout) this.fragment.findCachedView(R.id.container)).removeView(this.fragment.getDrinkInfoView());
    }
}
