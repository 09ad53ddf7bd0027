/*
 * Adapter for the cup picker grid, built on LoadingAdapter. setData copies the incoming list and
 * may append an add-more entry. getItemViewType then routes each position to a cup cell, the
 * add-more cell or a loading row, and onCreateViewHolder inflates the matching holder. The
 * selection lives in each item's isDefault flag: CupClickListener calls selectItem, which flags
 * the items matching the tapped id and clears the rest, and getSelectedItem reads the flag back.
 */
package app.ui.cuppicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import app.model.catalog.CupItem;
import app.ui.adapter.ItemViewHolder;
import app.ui.adapter.LoadingAdapter;
import app.ui.AssetUtils;
import app.ui.ImageLoader;
import common.util.LayoutInflaters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CupAdapter extends LoadingAdapter<CupItem> {
    public final int addViewType;
    /**
     * This flag is read only inside setData, so changing it affects the next setData call, not the
     * list already shown.
     */
    public boolean showAddItem;

    /**
     * Holder for the add-more cell. Its bind only attaches a listener, so the cell's look comes
     * entirely from its layout.
     */
    public final class AddMoreViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listener
        final CupAdapter adapter = CupAdapter.this;

        @Override
        public void bind(int bindPosition, Object data) {
            CupItem cupItem = (CupItem) data;
            Intrinsics.checkNotNullParameter(cupItem, "data");
            this.itemView.setOnClickListener(new AddMoreClickListener(this, bindPosition, cupItem));
        }

        public AddMoreViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public final class CupViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listener
        final CupAdapter adapter = CupAdapter.this;

        /**
         * Loads the cup image at a square size taken from image_size_water_item, and marks the
         * image selected when the item is the default, which is what shows the current choice.
         */
        @Override
        public void bind(int bindPosition, Object data) {
            CupItem cupItem = (CupItem) data;
            Intrinsics.checkNotNullParameter(cupItem, "data");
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
            ImageLoader.loadImage(ImageLoader.INSTANCE, context, null, imageView, AssetUtils.assetUrl(cupItem.image), cupHeight, cupWidth, 0, false, true, false, null, false, null, 7874);
            ImageView cupView = (AppCompatImageView) view.findViewById(R.id.ivCup);
            Intrinsics.checkNotNullExpressionValue(cupView, "ivCup");
            cupView.setSelected(cupItem.isDefault);
            // A new listener is made on each bind, so it captures this bind's position and item.
            view.setOnClickListener(new CupClickListener(this, cupItem, bindPosition));
        }

        public CupViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    @Override
    public void setData(List list) {
        Intrinsics.checkNotNullParameter(list, "newData");
        ArrayList copy = new ArrayList();
        copy.addAll(list);
        // trailing entry that shows the "add more" cell
        if (this.showAddItem) {
            // The appended entry has id ADD; getItemViewType sends it to the add-more cell only if
            // its isActive flag is set.
            copy.add(new CupItem("ADD", "ADD", false, true));
        }
        super.setData(copy);
    }

    /**
     * Returns the first item flagged isDefault, skipping null loading slots, or null when no item
     * is flagged.
     */
    public final CupItem getSelectedItem() {
        Object found;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            CupItem cupItem = (CupItem) found;
            if (cupItem != null ? cupItem.isDefault : false) {
                break;
            }
        }
        return (CupItem) found;
    }

    /**
     * Matches by id rather than by reference, so an equal item from another list also works.
     * Example: with ids [a, b, ADD], b as default and a selected, row 0 is set, row 1 is cleared,
     * and only those two rows are redrawn.
     */
    public final void selectItem(CupItem cupItem) {
        Intrinsics.checkNotNullParameter(cupItem, "item");
        int slot = 0;
        for (Object element : this.items) {
            int nextSlot = slot + 1;
            if (slot >= 0) {
                CupItem candidate = (CupItem) element;
                if (Intrinsics.areEqual(cupItem.id, candidate != null ? candidate.id : null)) {
                    candidate.isDefault = true;
                    notifyItemChanged(slot, Unit.INSTANCE);
                } else if (candidate != null && candidate.isDefault) {
                    candidate.isDefault = false;
                    notifyItemChanged(slot, Unit.INSTANCE);
                }
                slot = nextSlot;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    @Override
    public int getItemViewType(int slot) {
        boolean isAddCell;
        CupItem cupItem = CollectionsKt.getOrNull(this.items, slot);
        if (cupItem != null) {
            isAddCell = cupItem.isActive;
        } else {
            isAddCell = false;
        }
        if (isAddCell) {
            return this.addViewType;
        }
        // a missing item is shown as the loading row
        if (cupItem != null) {
            return this.itemType;
        }
        return this.loadingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.itemType) {
            return new CupViewHolder(LayoutInflaters.inflate(parent, R.layout.adapter_icon_item, parent, false, "LayoutInflater.from(pare…icon_item, parent, false)"));
        }
        if (viewType == this.addViewType) {
            return new AddMoreViewHolder(LayoutInflaters.inflate(parent, R.layout.adapter_icon_add_more_item, parent, false, "LayoutInflater.from(pare…more_item, parent, false)"));
        }
        return LoadingAdapter.createLoadingViewHolder(this, parent, null, 2, null);
    }

    public CupAdapter() {
        this.showAddItem = true;
        this.addViewType = 1;
    }
}
