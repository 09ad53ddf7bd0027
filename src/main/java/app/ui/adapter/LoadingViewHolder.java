package app.ui.adapter;

import android.view.View;

import l.s.b.j_2;

/**
 * Holder for loading rows. Its bind does nothing, and LoadingAdapter never calls it.
 */
public class LoadingViewHolder<T> extends ItemViewHolder<T> {
    @Override public void bind(int i, T data) {
    }

    public LoadingViewHolder(View view) {
        super(view);
        j_2.f(view, "itemView");
    }
}
