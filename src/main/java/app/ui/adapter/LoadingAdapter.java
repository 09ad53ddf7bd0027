/*
 * RecyclerView adapter base whose items list uses null as a trailing loading row. getItemViewType
 * maps null to loadingType and any other item to itemType. onBindViewHolder passes non-null items
 * to ItemViewHolder.bind, and setData swaps the contents while keeping the loading row. Concrete
 * subclasses supply onCreateViewHolder, and createLoadingViewHolder builds the holder for loading
 * rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingAdapter<D>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int loadingType = -101;

    public final int itemType = -100;

    public final int placeholderType = -99;

    /**
     * May hold null entries, and each null is shown as a loading row.
     */
    public ArrayList<D> items = new ArrayList<>();

    public Function2<? super Integer, ? super D, Unit> onItemClick;

    public Function2<? super Integer, ? super D, Unit> onItemLongClick;

    public Function3<? super View, ? super Integer, ? super D, Unit> onItemChildClick;

    public LoadingAdapter() {
    }

    /**
     * Replaces the items, keeping the trailing loading row if one was shown.
     */
    public void setData(List<? extends D> newData) {
        Intrinsics.checkParameterIsNotNull(newData, "newData");
        // Checked before clear() because clearing loses the marker. For example, items [a, b,
        // null] and newData [c] give [c, null]; without a null in items the result is just [c].
        final boolean isLoading = items.contains(null);
        items.clear();
        items.addAll(newData);
        if (isLoading) {
            items.add(null);
        }
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        return items.get(position) == null ? loadingType : itemType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to ItemViewHolder, so onCreateViewHolder must only return
        // ItemViewHolder subclasses.
        final ItemViewHolder<D> vh = (ItemViewHolder<D>) holder;
        Intrinsics.checkParameterIsNotNull(vh, "holder");
        if (vh instanceof LoadingViewHolder) {
            // loading rows have nothing to bind
        } else {
            // getOrNull returns null for an index past the end, so both an out-of-range position
            // and a null entry skip bind.
            final D data = CollectionsKt.getOrNull(items, position);
            if (data != null) {
                vh.bind(position, data);
            }
        }
    }

    public static ItemViewHolder createLoadingViewHolder(LoadingAdapter adapter, ViewGroup parent,
        Integer viewType, int mask, Object defaults) {
        if ((mask & 2) != 0) {
            viewType = null;
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // Inflated with attachToRoot false so RecyclerView adds the view itself, while parent
        // still supplies the layout params.
        final View view = LayoutInflater.from(context)
            .inflate(R.layout.item_loading, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026      false\n            )");
        return new LoadingViewHolder(view);
    }
}
