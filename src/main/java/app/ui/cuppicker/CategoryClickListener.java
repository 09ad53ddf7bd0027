/*
 * Handles taps on a regular category cell of WaterCategoryAdapter, and what it does depends on the
 * adapter's selection mode. In multi mode it toggles a free category's check flag (isFavorite) and
 * reports the full list of checked categories through onSelectionChanged; premium categories are
 * ignored. In single mode it first tells the adapter's onItemLongClick callback about the tap,
 * then makes the tapped category the only highlighted one. Rows are matched by id, and only rows
 * whose flag changes are redrawn.
 */
package app.ui.cuppicker;

import android.view.View;

import app.model.catalog.AbstractListItem;
import app.model.catalog.CatalogItem;
import app.ui.base.SelectionMode;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CatalogItem item;
    public final int position;
    public final WaterCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        Unit unit = Unit.INSTANCE;
        WaterCategoryAdapter adapter = this.holder.adapter;
        if (adapter.selectionMode == SelectionMode.MULTI) {
            CatalogItem clickedItem = this.item;
            if (!clickedItem.isPremium) {
                Intrinsics.checkNotNullParameter(clickedItem, "item");
                // toggle the check mark of the tapped category
                if (clickedItem.type == AbstractListItem.AddMode.NORMAL) {
                    int row = 0;
                    for (Object element : adapter.items) {
                        int nextRow = row + 1;
                        // The row counter is checked for wrap-around, so a list longer than
                        // Integer.MAX_VALUE fails here instead of notifying a negative position.
                        if (row < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CatalogItem entry = (CatalogItem) element;
                        int clickedId = clickedItem.id;
                        if (entry != null && clickedId == entry.id) {
                            // Every row that shares the tapped id flips, and each one is redrawn
                            // on its own.
                            entry.isFavorite ^= true;
                            adapter.notifyItemChanged(row, unit);
                        }
                        row = nextRow;
                    }
                }
                // The checked list is reported even when the item type is not NORMAL and nothing
                // was toggled.
                Function1 onSelectionChanged = adapter.onSelectionChanged;
                if (onSelectionChanged != null) {
                    ArrayList checkedItems = new ArrayList();
                    for (Object next : adapter.items) {
                        CatalogItem candidate = (CatalogItem) next;
                        if (candidate != null && candidate.isFavorite) {
                            checkedItems.add(next);
                        }
                    }
                    // toList hands the callback a snapshot rather than the list being built.
                    onSelectionChanged.invoke(CollectionsKt.toList(checkedItems));
                }
            }
        } else {
            // This callback is invoked on a plain tap, before the highlight moves, so the receiver
            // can still read the previous highlight through getSelectedItem.
            Function2 onItemLongClick = adapter.onItemLongClick;
            if (onItemLongClick != null) {
                onItemLongClick.invoke(this.position, this.item);
            }
            WaterCategoryAdapter waterCategoryAdapter = this.holder.adapter;
            CatalogItem clickedItem = this.item;
            Objects.requireNonNull(waterCategoryAdapter);
            Intrinsics.checkNotNullParameter(clickedItem, "item");
            // highlight only the tapped category
            if (clickedItem.type == AbstractListItem.AddMode.NORMAL) {
                int row = 0;
                for (Object element : waterCategoryAdapter.items) {
                    int nextRow = row + 1;
                    if (row < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CatalogItem entry = (CatalogItem) element;
                    int clickedId = clickedItem.id;
                    if (entry != null && clickedId == entry.id) {
                        entry.isHighlighted = true;
                        waterCategoryAdapter.notifyItemChanged(row, unit);
                    } else if (entry != null && entry.isHighlighted) {
                        entry.isHighlighted = false;
                        waterCategoryAdapter.notifyItemChanged(row, unit);
                    }
                    row = nextRow;
                }
            }
        }
    }

    public CategoryClickListener(WaterCategoryAdapter.CategoryViewHolder categoryViewHolder, CatalogItem boundItem, int bindPosition) {
        this.holder = categoryViewHolder;
        this.item = boundItem;
        this.position = bindPosition;
    }
}
