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

/**
 * Cup list with an optional trailing "add more" cell. selectItem keeps at most one cup marked
 * isDefault.
 */
public final class CupAdapter extends LoadingAdapter<CupItem> {
    public final int addViewType;
    /**
     * Read only in setData, so a change takes effect on the next setData call.
     */
    public boolean showAddItem;

    public final class AddMoreViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listener
        final CupAdapter adapter = CupAdapter.this;

        @Override
        public void bind(int i, Object obj) {
            CupItem cupItem = (CupItem) obj;
            Intrinsics.checkNotNullParameter(cupItem, "data");
            this.itemView.setOnClickListener(new AddMoreClickListener(this, i, cupItem));
        }

        public AddMoreViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public final class CupViewHolder extends ItemViewHolder {
        // outer adapter, read by the click listener
        final CupAdapter adapter = CupAdapter.this;

        @Override
        public void bind(int i, Object obj) {
            CupItem cupItem = (CupItem) obj;
            Intrinsics.checkNotNullParameter(cupItem, "data");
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
            // Width and height both come from image_size_water_item, so the cup image is square.
            ImageLoader.loadImage(imageLoader, context, null, imageView, AssetUtils.assetUrl(cupItem.image), dimensionPixelSize2, dimensionPixelSize, 0, false, true, false, null, false, null, 7874);
            ImageView imageView2 = (AppCompatImageView) view.findViewById(R.id.ivCup);
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivCup");
            // Selected state mirrors isDefault; selectItem notifies with a payload so this bind
            // runs again.
            imageView2.setSelected(cupItem.isDefault);
            // The listener keeps the bind-time position and item; a rebind replaces it.
            view.setOnClickListener(new CupClickListener(this, cupItem, i));
        }

        public CupViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    @Override
    public void setData(List list) {
        Intrinsics.checkNotNullParameter(list, "newData");
        // Copies the incoming list, so appending the add entry never changes the caller's list.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        // trailing entry that shows the "add more" cell
        if (this.showAddItem) {
            // getItemViewType gives addViewType only to items with isActive set, so this entry's
            // flags decide that it renders as the add cell. An empty list still yields this one
            // cell.
            arrayList.add(new CupItem("ADD", "ADD", false, true));
        }
        super.setData(arrayList);
    }

    /**
     * Returns the first item with isDefault set, or null if there is none; null entries are
     * skipped.
     */
    public final CupItem getSelectedItem() {
        Object obj;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            CupItem cupItem = (CupItem) obj;
            if (cupItem != null ? cupItem.isDefault : false) {
                break;
            }
        }
        return (CupItem) obj;
    }

    /**
     * Marks every item whose id equals the given id as default and clears the flag on the rest.
     * Only rows whose flag actually changes are notified, with a Unit payload for a partial
     * rebind.
     */
    public final void selectItem(CupItem cupItem) {
        Intrinsics.checkNotNullParameter(cupItem, "item");
        int i = 0;
        for (Object obj : this.items) {
            int i2 = i + 1;
            // Throws if the index overflows int rather than notifying a negative position.
            if (i >= 0) {
                CupItem cupItem2 = (CupItem) obj;
                if (Intrinsics.areEqual(cupItem.id, cupItem2 != null ? cupItem2.id : null)) {
                    cupItem2.isDefault = true;
                    notifyItemChanged(i, Unit.INSTANCE);
                } else if (cupItem2 != null && cupItem2.isDefault) {
                    cupItem2.isDefault = false;
                    notifyItemChanged(i, Unit.INSTANCE);
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        boolean z;
        CupItem cupItem = (CupItem) CollectionsKt.getOrNull(this.items, i);
        if (cupItem != null) {
            z = cupItem.isActive;
        } else {
            z = false;
        }
        if (z) {
            return this.addViewType;
        }
        // a missing item is shown as the loading row
        if (cupItem != null) {
            return this.itemType;
        }
        return this.loadingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // itemType is checked first, so addViewType (1) must stay distinct from it or add cells
        // would bind as cups.
        if (i == this.itemType) {
            return new CupViewHolder(LayoutInflaters.inflate(viewGroup, R.layout.adapter_icon_item, viewGroup, false, "LayoutInflater.from(pare…icon_item, parent, false)"));
        }
        if (i == this.addViewType) {
            return new AddMoreViewHolder(LayoutInflaters.inflate(viewGroup, R.layout.adapter_icon_add_more_item, viewGroup, false, "LayoutInflater.from(pare…more_item, parent, false)"));
        }
        // Any other view type falls back to the loading row.
        return LoadingAdapter.createLoadingViewHolder(this, viewGroup, null, 2, null);
    }

    public CupAdapter() {
        this.showAddItem = true;
        this.addViewType = 1;
    }
}
