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

import l.m_2;
import l.o.q;
import l.s.a.l_2;
import l.s.b.j_2;
import l.s.b.k_2;

import outline.OutlineSupport;

/**
 * Confirm button of the delete dialog. It deletes every drink in the adapter whose isDefault is
 * set.
 */
public final class ConfirmDeleteClick extends k_2 implements l_2 {

    public final AlertDialog $dialog;
    public final DeleteClick owner;


    public Object invoke(Object view) {
        this.invoke((View)view);
        return m_2.a;
    }

    public void invoke(View it) {
        j_2.f(it, "it");
        // Closed first, so the dialog is gone before the deletion starts.
        this.$dialog.dismiss();
        ChooseDrinkViewModel viewModel = owner
            .this_.getViewModel();
        Iterable drinks = (Iterable)q
            .f((List)owner.this_.adapter.items, CatalogDrink.class);
        // The drinks are copied into their own list before the task starts, so later adapter
        // changes don't alter what gets deleted.
        Collection selectedDrinks = (Collection)(new ArrayList());
        Iterator iterator = drinks.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (((CatalogDrink)element).isDefault) {
                selectedDrinks.add(element);
            }
        }

        // Starts the task even when the list is empty.
        AppExtensionsKt.launchInBackground(new DeleteWaterItemsTask(viewModel, (List)selectedDrinks, null));
        AppCompatImageView ivDelete = (AppCompatImageView)owner
            .this_.getViewById(R.id.ivDelete);
        // Hides the icon at once, without waiting for the task. 8 is View.GONE.
        OutlineSupport.checkAndSetVisibility(ivDelete, "ivDelete", ivDelete, "$this$gone", 8);
    }

    public ConfirmDeleteClick(DeleteClick owner, AlertDialog dialog) {
        super(1);
        this.owner = owner;
        this.$dialog = dialog;
    }

}
