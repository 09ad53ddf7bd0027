/*
 * Handles taps on the add-more cell of CupAdapter. It passes the position and item captured at
 * bind time to the adapter's onItemClick callback, and does nothing when that callback is unset.
 */
package app.ui.cuppicker;

import android.view.View;

import app.model.catalog.CupItem;

import kotlin.jvm.functions.Function2;

public final class AddMoreClickListener implements View.OnClickListener {
    public final CupAdapter.AddMoreViewHolder holder;
    public final int position;
    public final CupItem item;

    @Override
    public final void onClick(View view) {
        Function2 onItemClick = this.holder.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.position, this.item);
        }
    }

    public AddMoreClickListener(CupAdapter.AddMoreViewHolder addMoreViewHolder, int bindPosition, CupItem cupItem) {
        this.holder = addMoreViewHolder;
        this.position = bindPosition;
        this.item = cupItem;
    }
}
