package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.drinkwater.R;

import java.util.ArrayList;
import java.util.List;

import l.m_2;
import l.o.r;
import l.s.a.p_2;
import l.s.a.q;
import l.s.b.j_2;

/**
 * A null element in items marks a loading row. Every other element is a data row.
 */
public abstract class LoadingAdapter<D, H extends ItemViewHolder<D>>
    extends RecyclerView.Adapter {

    public final int loadingType = -101;

    public final int itemType = -100;

    public final int placeholderType = -99;

    public ArrayList<D> items = new ArrayList<>();

    public p_2<? super Integer, ? super D, m_2> onItemClick;

    public p_2<? super Integer, ? super D, m_2> onItemLongClick;

    public q<? super View, ? super Integer, ? super D, m_2> onItemChildClick;

    public LoadingAdapter() {
    }

    /**
     * Replaces the items, keeping the trailing loading row if one was shown.
     */
    public void setData(List<? extends D> newData) {
        j_2.f(newData, "newData");
        // A null anywhere counts, but only one null is re-added, always at the end. For example,
        // [a, null] with newData [x, y] gives [x, y, null].
        final boolean isLoading = items.contains(null);
        items.clear();
        items.addAll(newData);
        if (isLoading) {
            items.add(null);
        }
        // The whole list may differ, so a full rebind is used instead of ranged notifications.
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        // Only these two types are produced, and every non-null element is a data row.
        return items.get(position) == null ? loadingType : itemType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        j_2.f(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be an ItemViewHolder, or this cast throws ClassCastException.
        final ItemViewHolder<D> vh = (ItemViewHolder<D>) holder;
        j_2.f(vh, "holder");
        if (vh instanceof LoadingViewHolder) {
            // loading rows have nothing to bind
        } else {
            // A null result is skipped, so bind never receives null data.
            final D data = r.h(items, position);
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
        j_2.f(parent, "parent");
        final Context context = parent.getContext();
        j_2.b(context, "parent.context");
        // With attachToRoot false, parent only supplies layout params. RecyclerView attaches the
        // view itself.
        final View view = LayoutInflater.from(context)
            .inflate(R.layout.item_loading, parent, false);
        j_2.b(view, "LayoutInflater.from(cont\u2026      false\n            )");
        return new LoadingViewHolder(view);
    }
}
