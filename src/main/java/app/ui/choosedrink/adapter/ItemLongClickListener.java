/*
 * A long press on a non-favorite drink while the adapter is in SINGLE mode switches it to MULTI
 * and marks that drink isDefault. The event is consumed in every case.
 */
package app.ui.choosedrink.adapter;

import android.view.View;

import app.model.catalog.AbstractListItem;
import app.model.catalog.CatalogDrink;
import app.ui.base.SelectionMode;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final WaterAdapter.WaterItemViewHolder holder;
    public final AbstractListItem item;

    public ItemLongClickListener(WaterAdapter.WaterItemViewHolder waterItemViewHolder, AbstractListItem abstractListItem, int position) {
        this.holder = waterItemViewHolder;
        this.item = abstractListItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!((CatalogDrink) this.item).isFavorite) {
            if (this.holder.getAdapter().selectionMode == SelectionMode.SINGLE) {
                // The mode is switched before the flag is set; this method itself notifies no row.
                this.holder.getAdapter().setSelectionMode(SelectionMode.MULTI);
                ((CatalogDrink) this.item).isDefault = true;
            }
        }
        // Returning true consumes the long press even when nothing changed, such as for a favorite
        // or when already in MULTI mode.
        return true;
    }
}
