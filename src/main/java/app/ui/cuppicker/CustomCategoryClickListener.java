/*
 * Handles taps on the custom-category cell of WaterCategoryAdapter by passing the bound position
 * and item to the adapter's onItemClick callback, and skips the call when no callback is set.
 */
package app.ui.cuppicker;

import android.view.View;

import app.model.catalog.CatalogItem;

import kotlin.jvm.functions.Function2;

public final class CustomCategoryClickListener implements View.OnClickListener {
    public final CatalogItem item;
    /**
     * Captured at bind time; a rebind creates a new listener with the fresh position.
     */
    public final int position;
    public final WaterCategoryAdapter.CustomCategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        Function2 onItemClick = this.holder.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.position, this.item);
        }
    }

    public CustomCategoryClickListener(WaterCategoryAdapter.CustomCategoryViewHolder customCategoryViewHolder, int bindPosition, CatalogItem catalogItem) {
        this.holder = customCategoryViewHolder;
        this.position = bindPosition;
        this.item = catalogItem;
    }
}
