/*
 * Handles the confirm click in a delete dialog by closing it and then deleting categories
 * according to the category adapter's selection mode. Mode ordinal 0 deletes the single selected
 * item, and ordinal 1 deletes every non-null item with isFavorite set. Each deletion runs in a
 * continuation started by launchIo with the fragment's view model, and this method does not wait
 * for it. Any other ordinal only closes the dialog.
 */
package app.mitarel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.mitarel.MitaRelViewModel;

import app.model.catalog.CatalogItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteAction extends Lambda implements Function1 {
    public final MitaRelFragment fragment;
    public final AlertDialog dialog;

    public ConfirmDeleteAction(MitaRelFragment fragment, AlertDialog alertDialog) {
        super(1);
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public Object invoke(Object clicked) {
        Intrinsics.checkParameterIsNotNull((View) clicked, "it");
        // The dialog is dismissed before branching, so it closes even when nothing ends up
        // deleted.
        this.dialog.dismiss();
        // The branch is chosen by enum position, so reordering the selection mode constants
        // changes which branch runs.
        int modeOrdinal = this.fragment.categoryAdapter.selectionMode.ordinal();
        if (modeOrdinal == 0) {
            CatalogItem selectedItem = this.fragment.categoryAdapter.getSelectedItem();
            // With no selected item in single mode, nothing is deleted.
            if (selectedItem != null) {
                MitaRelViewModel viewModel = this.fragment.getViewModel();
                Intrinsics.checkParameterIsNotNull(selectedItem, "category");
                AppExtensionsKt.launchIo(continuation -> new DeleteCategoryContinuation(viewModel, selectedItem).run(continuation));
            }
        } else if (modeOrdinal == 1) {
            MitaRelViewModel viewModel = this.fragment.getViewModel();
            // Null entries are dropped first, so the isFavorite read below cannot fail on them.
            List items = CollectionsKt.filterNotNull(this.fragment.categoryAdapter.items);
            // The list may be empty; the deletion is still launched with it.
            ArrayList multiItemSelected = new ArrayList();
            for (Object next : items) {
                if (((CatalogItem) next).isFavorite) {
                    multiItemSelected.add(next);
                }
            }
            Intrinsics.checkParameterIsNotNull(multiItemSelected, "multiItemSelected");
            AppExtensionsKt.launchIo(continuation -> new DeleteCategoriesContinuation(viewModel, multiItemSelected).run(continuation));
            AppCompatImageView deleteIcon = (AppCompatImageView) this.fragment.findViewCached(R.id.ivDelete);
            // The delete icon hides right after the deletion is launched, and only
            // in mode 1.
            deleteIcon.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
