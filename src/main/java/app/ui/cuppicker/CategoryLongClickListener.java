/*
 * Long-press handler for regular category cells of WaterCategoryAdapter. It acts only while the
 * adapter is in single mode, and it sets the check flag directly without calling
 * onSelectionChanged.
 */
package app.ui.cuppicker;

import android.view.View;

import app.model.catalog.CatalogItem;
import app.ui.base.SelectionMode;

public final class CategoryLongClickListener implements View.OnLongClickListener {
    public final CatalogItem item;
    public final WaterCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        // a long press on a free category starts multi-select with it checked
        if (!this.item.isPremium && this.holder.adapter.selectionMode == SelectionMode.SINGLE) {
            this.holder.adapter.setSelectionMode(SelectionMode.MULTI);
            this.item.isFavorite = true;
        }
        // The press is consumed in every case, so no click follows it.
        return true;
    }

    public CategoryLongClickListener(WaterCategoryAdapter.CategoryViewHolder categoryViewHolder, CatalogItem catalogItem, int bindPosition) {
        this.holder = categoryViewHolder;
        this.item = catalogItem;
    }
}
