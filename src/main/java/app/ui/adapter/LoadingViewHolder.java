/*
 * Holder for the loading row; bind does nothing since such rows carry no item.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public class LoadingViewHolder<T> extends ItemViewHolder<T> {
    @Override public void bind(int position, T data) {
    }

    public LoadingViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
}
