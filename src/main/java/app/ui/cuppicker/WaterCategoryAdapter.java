/*
 * Adapter for the water category grid, built on LoadingAdapter, with a single mode and a
 * multi-select mode. getItemViewType maps each item's AddMode to a regular category cell, a
 * custom-category cell or a loading row. Two flags on each item carry the state: isHighlighted is
 * the single-mode choice and isFavorite is the multi-mode check mark. The click listeners change
 * these flags and call back through onItemClick, onItemLongClick and onSelectionChanged.
 * setSelectionMode switches the mode, redraws every row and reports through onModeChanged.
 */
package app.ui.cuppicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import app.model.catalog.AbstractListItem;
import app.model.catalog.CatalogItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.base.SelectionMode;
import app.ui.adapter.ItemViewHolder;
import app.ui.adapter.LoadingAdapter;
import app.ui.AssetUtils;
import app.ui.ImageLoader;
import common.util.LayoutInflaters;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WaterCategoryAdapter extends LoadingAdapter<CatalogItem> {
    /**
     * Called after each setSelectionMode, once the flags are reset and a redraw is queued.
     */
    public Function1<? super SelectionMode, Unit> onModeChanged;
    /**
     * Receives the checked categories after each multi-mode tap on a free category; it is not
     * called when setSelectionMode clears the checks.
     */
    public Function1<? super List<CatalogItem>, Unit> onSelectionChanged;
    /**
     * Assign this through setSelectionMode, which clears check marks, redraws rows and tells
     * onModeChanged; writing the field directly does none of that.
     */
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * View type for custom-category rows, returned for AddMode ordinal 1.
     */
    public final int addViewType = 1;

    public final class CategoryViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listeners
        final WaterCategoryAdapter adapter = WaterCategoryAdapter.this;

        @Override
        public void bind(int bindPosition, Object data) {
            CatalogItem catalogItem = (CatalogItem) data;
            Intrinsics.checkNotNullParameter(catalogItem, "data");
            View view = this.itemView;
            Context context = view.getContext();
            AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivCup);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivCup");
            Context widthContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(widthContext, "context");
            int cupWidth = widthContext.getResources().getDimensionPixelSize(R.dimen.image_size_water_item);
            Context heightContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(heightContext, "context");
            int cupHeight = heightContext.getResources().getDimensionPixelSize(R.dimen.image_size_water_item);
            ImageLoader.loadImage(ImageLoader.INSTANCE, context, null, imageView, AssetUtils.assetUrl(catalogItem.image), cupHeight, cupWidth, 0, false, true, false, null, false, null, 7874);
            AppCompatImageView checkMark = (AppCompatImageView) view.findViewById(R.id.ivChecked);
            Intrinsics.checkNotNullExpressionValue(checkMark, "ivChecked");
            AppExtensionsKt.setVisible(checkMark, WaterCategoryAdapter.this.selectionMode == SelectionMode.MULTI && !catalogItem.isPremium, 0, 2);
            ImageView cupView = (AppCompatImageView) view.findViewById(R.id.ivCup);
            Intrinsics.checkNotNullExpressionValue(cupView, "ivCup");
            // The highlight shows only in single mode. In multi mode isHighlighted is kept but not
            // drawn, so it reappears when single mode returns.
            cupView.setSelected(catalogItem.isHighlighted && WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            TextView nameView = (TextView) view.findViewById(R.id.tvNameCategory);
            Intrinsics.checkNotNullExpressionValue(nameView, "tvNameCategory");
            nameView.setSelected(catalogItem.isHighlighted && WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            TextView levelView = (TextView) view.findViewById(R.id.tvHydrationLevel);
            Intrinsics.checkNotNullExpressionValue(levelView, "tvHydrationLevel");
            levelView.setSelected(catalogItem.isHighlighted && WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            ImageView checkView = (AppCompatImageView) view.findViewById(R.id.ivChecked);
            Intrinsics.checkNotNullExpressionValue(checkView, "ivChecked");
            // The check mark's selected state follows isFavorite, the multi-select flag.
            checkView.setSelected(catalogItem.isFavorite);
            TextView nameLabel = (TextView) view.findViewById(R.id.tvNameCategory);
            Intrinsics.checkNotNullExpressionValue(nameLabel, "tvNameCategory");
            Context labelContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(labelContext, "context");
            // The displayed text is resolved from catalogItem.name through getStringByName rather
            // than shown as it is.
            nameLabel.setText(AppExtensionsKt.getStringByName(labelContext, catalogItem.name));
            TextView levelLabel = (TextView) view.findViewById(R.id.tvHydrationLevel);
            Intrinsics.checkNotNullExpressionValue(levelLabel, "tvHydrationLevel");
            // capacityMl is cast to int and given a percent sign, e.g. 80 becomes "80%".
            levelLabel.setText(((int) catalogItem.capacityMl) + "%");
            // New listeners are made on each bind so they capture this row's item and position;
            // the long-click one enters multi mode.
            view.setOnClickListener(new CategoryClickListener(this, catalogItem, bindPosition));
            view.setOnLongClickListener(new CategoryLongClickListener(this, catalogItem, bindPosition));
        }

        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public final class CustomCategoryViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listener
        final WaterCategoryAdapter adapter = WaterCategoryAdapter.this;

        @Override
        public void bind(int bindPosition, Object data) {
            CatalogItem catalogItem = (CatalogItem) data;
            Intrinsics.checkNotNullParameter(catalogItem, "data");
            View view = this.itemView;
            ImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivCustom);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivCustom");
            imageView.setEnabled(WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            TextView customLabel = (TextView) view.findViewById(R.id.tvCustom);
            Intrinsics.checkNotNullExpressionValue(customLabel, "tvCustom");
            customLabel.setEnabled(WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            view.setEnabled(WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            view.setOnClickListener(new CustomCategoryClickListener(this, bindPosition, catalogItem));
        }

        public CustomCategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * Returns the first highlighted category, skipping null loading slots, or null when nothing is
     * highlighted.
     */
    public final CatalogItem getSelectedItem() {
        Object found;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            CatalogItem catalogItem = (CatalogItem) found;
            if (catalogItem != null ? catalogItem.isHighlighted : false) {
                break;
            }
        }
        return (CatalogItem) found;
    }

    /**
     * Setting MULTI keeps existing checks and highlights. Check-mark visibility, highlight display
     * and the custom cell's enabled state all depend on the mode in every row, so the whole list
     * is redrawn rather than single rows.
     */
    public final void setSelectionMode(SelectionMode selectedMode) {
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");
        this.selectionMode = selectedMode;
        // leaving multi-select clears every check mark
        if (selectedMode == SelectionMode.SINGLE) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                CatalogItem catalogItem = (CatalogItem) it.next();
                if (catalogItem != null) {
                    catalogItem.isFavorite = false;
                }
            }
        }
        notifyDataSetChanged();
        // Notified last, so a listener that reads the adapter sees the new mode and the cleared
        // checks.
        Function1<? super SelectionMode, Unit> callback = this.onModeChanged;
        if (callback != null) {
            callback.invoke(selectedMode);
        }
    }

    @Override
    public int getItemViewType(int slot) {
        AbstractListItem.AddMode addMode;
        AbstractListItem rowItem = CollectionsKt.getOrNull(this.items, slot);
        if (rowItem != null) {
            addMode = rowItem.type;
        } else {
            addMode = null;
        }
        if (addMode != null) {
            int ordinal = addMode.ordinal();
            if (ordinal == 0) {
                return this.itemType;
            }
            if (ordinal == 1) {
                return this.addViewType;
            }
        }
        return this.loadingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.itemType) {
            return new CategoryViewHolder(LayoutInflaters.inflate(parent, R.layout.adapter_water_category_item, parent, false, "LayoutInflater.from(pare…gory_item, parent, false)"));
        }
        if (viewType == this.addViewType) {
            return new CustomCategoryViewHolder(LayoutInflaters.inflate(parent, R.layout.adapter_water_category_add_item, parent, false, "LayoutInflater.from(pare…_add_item, parent, false)"));
        }
        return LoadingAdapter.createLoadingViewHolder(this, parent, null, 2, null);
    }
}
