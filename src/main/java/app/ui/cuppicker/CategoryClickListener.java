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

/**
 * The effect depends on the adapter's mode at tap time, not at bind time.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CatalogItem item;
    public final int position;
    public final WaterCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        Unit unit = Unit.INSTANCE;
        WaterCategoryAdapter adapter = this.holder.adapter;
        // In MULTI mode a tap toggles the check; premium items are ignored entirely and no
        // callback fires.
        if (adapter.selectionMode == SelectionMode.MULTI) {
            CatalogItem catalogItem = this.item;
            if (!catalogItem.isPremium) {
                Intrinsics.checkNotNullParameter(catalogItem, "item");
                // toggle the check mark of the tapped category
                if (catalogItem.type == AbstractListItem.AddMode.NORMAL) {
                    int i = 0;
                    for (Object catalogItem2 : adapter.items) {
                        int i2 = i + 1;
                        // Throws if the index overflows int rather than notifying a negative
                        // position.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CatalogItem catalogItem3 = (CatalogItem) catalogItem2;
                        int id = catalogItem.id;
                        if (catalogItem3 != null && id == catalogItem3.id) {
                            catalogItem3.isFavorite ^= true;
                            adapter.notifyItemChanged(i, unit);
                        }
                        i = i2;
                    }
                }
                WaterCategoryAdapter adapter2 = this.holder.adapter;
                Function1 onSelectionChanged = adapter2.onSelectionChanged;
                if (onSelectionChanged != null) {
                    // The list holds every checked item, not only the tapped one, and is empty
                    // after the last check is removed.
                    ArrayList arrayList = new ArrayList();
                    for (Object next : adapter2.items) {
                        CatalogItem catalogItem4 = (CatalogItem) next;
                        if (catalogItem4 != null && catalogItem4.isFavorite) {
                            arrayList.add(next);
                        }
                    }
                    Unit unit2 = (Unit) onSelectionChanged.invoke(CollectionsKt.toList(arrayList));
                }
            }
        } else {
            // In SINGLE mode the tap is reported through onItemLongClick before the highlight
            // moves, so the callback sees the old highlight.
            Function2 onItemLongClick = adapter.onItemLongClick;
            if (onItemLongClick != null) {
                Unit unit3 = (Unit) onItemLongClick.invoke(this.position, this.item);
            }
            WaterCategoryAdapter waterCategoryAdapter = this.holder.adapter;
            CatalogItem catalogItem5 = this.item;
            Objects.requireNonNull(waterCategoryAdapter);
            Intrinsics.checkNotNullParameter(catalogItem5, "item");
            // highlight only the tapped category
            if (catalogItem5.type == AbstractListItem.AddMode.NORMAL) {
                int i3 = 0;
                for (Object catalogItem6 : waterCategoryAdapter.items) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CatalogItem catalogItem7 = (CatalogItem) catalogItem6;
                    int id2 = catalogItem5.id;
                    if (catalogItem7 != null && id2 == catalogItem7.id) {
                        catalogItem7.isHighlighted = true;
                        waterCategoryAdapter.notifyItemChanged(i3, unit);
                    } else if (catalogItem7 != null && catalogItem7.isHighlighted) {
                        catalogItem7.isHighlighted = false;
                        waterCategoryAdapter.notifyItemChanged(i3, unit);
                    }
                    i3 = i4;
                }
            }
        }
    }

    public CategoryClickListener(WaterCategoryAdapter.CategoryViewHolder categoryViewHolder, CatalogItem catalogItem, int i) {
        this.holder = categoryViewHolder;
        this.item = catalogItem;
        this.position = i;
    }
}
