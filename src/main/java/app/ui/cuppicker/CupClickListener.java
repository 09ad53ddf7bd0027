/*
 * Handles taps on a cup cell. It first passes the position and item to the adapter's
 * onItemLongClick callback, then calls selectItem, so the callback still sees the previous default
 * cup.
 */
package app.ui.cuppicker;

import android.view.View;

import app.model.catalog.CupItem;

import kotlin.jvm.functions.Function2;

public final class CupClickListener implements View.OnClickListener {
    public final CupAdapter.CupViewHolder holder;
    public final int position;
    public final CupItem item;

    @Override
    public final void onClick(View view) {
        Function2 onItemLongClick = this.holder.adapter.onItemLongClick;
        if (onItemLongClick != null) {
            onItemLongClick.invoke(this.position, this.item);
        }
        this.holder.adapter.selectItem(this.item);
    }

    public CupClickListener(CupAdapter.CupViewHolder cupViewHolder, CupItem cupItem, int bindPosition) {
        this.holder = cupViewHolder;
        this.item = cupItem;
        this.position = bindPosition;
    }
}
