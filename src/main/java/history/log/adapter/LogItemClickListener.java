/*
 * Forwards a click on a drink row to the adapter's onItemClick callback, passing the position and
 * item captured when the row was bound.
 */
package history.log.adapter;

import android.view.View;

import app.model.catalog.ListItem;

import kotlin.jvm.functions.Function2;

public final class LogItemClickListener implements View.OnClickListener {
    public final LogAdapter.LogItemViewHolder holder;
    public final ListItem item;
    public final int position;


    public LogItemClickListener(LogAdapter.LogItemViewHolder boundHolder, ListItem boundItem, int boundPosition) {
        this.holder = boundHolder;
        this.item = boundItem;
        this.position = boundPosition;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback set after binding still receives clicks; when none is
        // set, the click is ignored.
        Function2 onItemClick = this.holder.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(Integer.valueOf(this.position), this.item);
        }
    }
}
