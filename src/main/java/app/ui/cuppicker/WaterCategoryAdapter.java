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

/**
 * Category grid with two modes. SINGLE highlights one category through isHighlighted; MULTI
 * toggles check marks stored in isFavorite.
 */
public final class WaterCategoryAdapter extends LoadingAdapter<CatalogItem> {
    /**
     * Called after every setSelectionMode call, even when the mode does not change.
     */
    public Function1<? super SelectionMode, Unit> onModeChanged;
    /**
     * Receives a new list of all checked items after each toggle in MULTI mode.
     */
    public Function1<? super List<CatalogItem>, Unit> onSelectionChanged;
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    /**
     * View type for rows whose AddMode ordinal is 1. It must differ from itemType, which
     * onCreateViewHolder checks first.
     */
    public final int singleViewType = 1;

    public final class CategoryViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listeners
        final WaterCategoryAdapter adapter = WaterCategoryAdapter.this;

        @Override
        public void bind(int i, Object obj) {
            CatalogItem catalogItem = (CatalogItem) obj;
            Intrinsics.checkNotNullParameter(catalogItem, "data");
            View view = this.itemView;
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Context context = view.getContext();
            AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivCup);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivCup");
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            int dimensionPixelSize = context2.getResources().getDimensionPixelSize(R.dimen.image_size_water_item);
            Context context3 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            int dimensionPixelSize2 = context3.getResources().getDimensionPixelSize(R.dimen.image_size_water_item);
            AssetUtils assetUtils = AssetUtils.INSTANCE;
            ImageLoader.loadImage(imageLoader, context, null, imageView, AssetUtils.assetUrl(catalogItem.image), dimensionPixelSize2, dimensionPixelSize, 0, false, true, false, null, false, null, 7874);
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ivChecked);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivChecked");
            // The check mark shows only in MULTI mode and never on premium items, which can't be
            // checked.
            AppExtensionsKt.setVisible(appCompatImageView, WaterCategoryAdapter.this.selectionMode == SelectionMode.MULTI && !catalogItem.isPremium, 0, 2);
            ImageView imageView2 = (AppCompatImageView) view.findViewById(R.id.ivCup);
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivCup");
            // The highlight shows only in SINGLE mode, so switching modes hides it without
            // clearing isHighlighted.
            imageView2.setSelected(catalogItem.isHighlighted && WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            TextView textView = (TextView) view.findViewById(R.id.tvNameCategory);
            Intrinsics.checkNotNullExpressionValue(textView, "tvNameCategory");
            textView.setSelected(catalogItem.isHighlighted && WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            TextView textView2 = (TextView) view.findViewById(R.id.tvHydrationLevel);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvHydrationLevel");
            textView2.setSelected(catalogItem.isHighlighted && WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            ImageView imageView3 = (AppCompatImageView) view.findViewById(R.id.ivChecked);
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivChecked");
            // ivChecked's selected state shows isFavorite, the multi-select check.
            imageView3.setSelected(catalogItem.isFavorite);
            TextView textView3 = (TextView) view.findViewById(R.id.tvNameCategory);
            Intrinsics.checkNotNullExpressionValue(textView3, "tvNameCategory");
            Context context4 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            textView3.setText(AppExtensionsKt.getStringByName(context4, catalogItem.name));
            TextView textView4 = (TextView) view.findViewById(R.id.tvHydrationLevel);
            Intrinsics.checkNotNullExpressionValue(textView4, "tvHydrationLevel");
            // capacityMl is cast to int, which drops any fraction, and is shown with a percent
            // sign.
            textView4.setText(((int) catalogItem.capacityMl) + "%");
            // The tap and long-press listeners keep the bind-time position and item.
            view.setOnClickListener(new CategoryClickListener(this, catalogItem, i));
            view.setOnLongClickListener(new CategoryLongClickListener(this, catalogItem, i));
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
        public void bind(int i, Object obj) {
            CatalogItem catalogItem = (CatalogItem) obj;
            Intrinsics.checkNotNullParameter(catalogItem, "data");
            View view = this.itemView;
            ImageView imageView = (AppCompatImageView) view.findViewById(R.id.ivCustom);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivCustom");
            // The custom cell and its child views are disabled outside SINGLE mode.
            imageView.setEnabled(WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            TextView textView = (TextView) view.findViewById(R.id.tvCustom);
            Intrinsics.checkNotNullExpressionValue(textView, "tvCustom");
            textView.setEnabled(WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            view.setEnabled(WaterCategoryAdapter.this.selectionMode == SelectionMode.SINGLE);
            view.setOnClickListener(new CustomCategoryClickListener(this, i, catalogItem));
        }

        public CustomCategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * Returns the first highlighted item or null. The mode is not checked, so a highlight left
     * from SINGLE mode is still returned in MULTI mode.
     */
    public final CatalogItem getSelectedItem() {
        Object obj;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            CatalogItem catalogItem = (CatalogItem) obj;
            if (catalogItem != null ? catalogItem.isHighlighted : false) {
                break;
            }
        }
        return (CatalogItem) obj;
    }

    /**
     * Entering MULTI keeps any existing checks, and isHighlighted is never changed here.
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
        // A full refresh is needed because every row's check mark and highlight depend on the
        // mode.
        notifyDataSetChanged();
        Function1<? super SelectionMode, Unit> function1 = this.onModeChanged;
        if (function1 != null) {
            Unit unit = function1.invoke(selectedMode);
        }
    }

    @Override
    public int getItemViewType(int i) {
        AbstractListItem.AddMode addMode;
        AbstractListItem addItem = (CatalogItem) CollectionsKt.getOrNull(this.items, i);
        if (addItem != null) {
            addMode = addItem.type;
        } else {
            addMode = null;
        }
        if (addMode != null) {
            int ordinal = addMode.ordinal();
            if (ordinal == 0) {
                return this.itemType;
            }
            if (ordinal == 1) {
                return this.singleViewType;
            }
        }
        return this.loadingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == this.itemType) {
            return new CategoryViewHolder(LayoutInflaters.inflate(viewGroup, R.layout.adapter_water_category_item, viewGroup, false, "LayoutInflater.from(pare…gory_item, parent, false)"));
        }
        if (i == this.singleViewType) {
            return new CustomCategoryViewHolder(LayoutInflaters.inflate(viewGroup, R.layout.adapter_water_category_add_item, viewGroup, false, "LayoutInflater.from(pare…_add_item, parent, false)"));
        }
        // Unknown view types fall back to the loading row.
        return LoadingAdapter.createLoadingViewHolder(this, viewGroup, null, 2, null);
    }
}
