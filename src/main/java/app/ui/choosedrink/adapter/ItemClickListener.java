/*
 * Handles a tap on one bound row using the holder, item and position captured at bind time. In
 * MULTI mode, a tap on a non-favorite NORMAL drink toggles isDefault on every drink with the same
 * id and refreshes those rows. The current isDefault drinks are then reported to
 * onSelectionChanged for any non-favorite drink. Favorites do nothing in MULTI mode. In any other
 * mode, the position and item go to onItemClick.
 */
package app.ui.choosedrink.adapter;

import android.view.View;

import app.model.catalog.AbstractListItem;
import app.model.catalog.CatalogDrink;
import app.ui.base.SelectionMode;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final WaterAdapter.WaterItemViewHolder holder;
    public final AbstractListItem item;
    public final int position;

    public ItemClickListener(WaterAdapter.WaterItemViewHolder waterItemViewHolder, AbstractListItem abstractListItem, int bindPosition) {
        this.holder = waterItemViewHolder;
        this.item = abstractListItem;
        this.position = bindPosition;
    }

    @Override
    public final void onClick(View view) {
        WaterAdapter adapter = this.holder.getAdapter();
        if (adapter.selectionMode == SelectionMode.MULTI) {
            AbstractListItem abstractListItem = this.item;
            // The item must be a CatalogDrink here, or the cast throws.
            if (!((CatalogDrink) abstractListItem).isFavorite) {
                CatalogDrink clicked = (CatalogDrink) abstractListItem;
                // Toggle every drink entry sharing the clicked drink's id
                if (clicked.type == AbstractListItem.AddMode.NORMAL) {
                    // The index counts every adapter item, drinks or not, so it matches the row
                    // position passed to notifyItemChanged.
                    int index = 0;
                    for (Object element : adapter.items) {
                        AbstractListItem listItem = (AbstractListItem) element;
                        if (listItem instanceof CatalogDrink) {
                            CatalogDrink drink = (CatalogDrink) listItem;
                            if (clicked.id == drink.id) {
                                // XOR flips the flag; two entries with id 7 both toggle on one
                                // tap.
                                drink.isDefault ^= true;
                                // Unit as the payload asks for a partial rebind of that row.
                                adapter.notifyItemChanged(index, Unit.INSTANCE);
                            }
                        }
                        index++;
                    }
                }
                Function1 onItemsSelected = adapter.onSelectionChanged;
                if (onItemsSelected != null) {
                    // The selection is gathered after toggling and includes every drink with
                    // isDefault, whatever its type.
                    Iterable drinks = CollectionsKt.filterIsInstance(adapter.items, CatalogDrink.class);
                    Collection selected = new ArrayList<>();
                    for (Object element : drinks) {
                        if (((CatalogDrink) element).isDefault) {
                            selected.add(element);
                        }
                    }
                    // The callback fires even when the clicked drink was not NORMAL and nothing
                    // was toggled.
                    onItemsSelected.invoke(selected);
                }
                return;
            }
            return;
        }
        Function2 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            // The position is the one captured at bind time, not looked up at click time.
            onItemClick.invoke(this.position, this.item);
        }
    }
}
