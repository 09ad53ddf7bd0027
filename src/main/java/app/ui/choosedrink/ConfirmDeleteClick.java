/*
 * Runs when the confirm button of the delete dialog is tapped. It closes the dialog, gathers every
 * CatalogDrink in the fragment's adapter whose isDefault flag is set, and starts
 * DeleteWaterItemsCoroutine on the IO launcher with the view model and that list. The list is
 * built before the task starts, so later changes to the adapter items do not alter what gets
 * deleted. The fragment and its view model are reached through the owning DeleteClick's host
 * field.
 */
package app.ui.choosedrink;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.model.catalog.CatalogDrink;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import com.dorvetor.drinkwater.R;
import com.dorvetor.drinkwater.ui.choosedrink.ChooseDrinkViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import outline.OutlineSupport;

public final class ConfirmDeleteClick extends Lambda implements Function1 {

    public final AlertDialog dialog;
    public final DeleteClick owner;


    public Object invoke(Object view) {
        this.invoke((View)view);
        return Unit.INSTANCE;
    }

    public void invoke(View confirmButton) {
        Intrinsics.checkParameterIsNotNull(confirmButton, "it");
        // The dialog is dismissed before any work, so a second tap cannot reach this handler
        // through the same dialog.
        this.dialog.dismiss();
        ChooseDrinkViewModel viewModel = owner
            .host.getViewModel();
        Iterable drinks = CollectionsKt
            .filterIsInstance(owner.host.adapter.items, CatalogDrink.class);
        Collection selectedDrinks = new ArrayList();
        Iterator iterator = drinks.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            // Only drinks flagged isDefault are passed on; with none flagged, an empty list goes
            // to the coroutine.
            if (((CatalogDrink)element).isDefault) {
                selectedDrinks.add(element);
            }
        }

        AppExtensionsKt.launchIo(continuation -> new DeleteWaterItemsCoroutine(viewModel, (List)selectedDrinks).invoke(continuation));
        AppCompatImageView ivDelete = (AppCompatImageView)owner
            .host.getViewById(R.id.ivDelete);
        // Hides the icon at once, without waiting for the task.
        OutlineSupport.setCheckedVisibility(ivDelete, "ivDelete", ivDelete, "$this$gone", View.GONE);
    }

    public ConfirmDeleteClick(DeleteClick owner, AlertDialog dialog) {
        super(1);
        this.owner = owner;
        this.dialog = dialog;
    }

}
