/*
 * Handles a click on one entry of a ColorAdapter list. It first reports the position and item to
 * the adapter's optional onItemClick callback. It then walks the adapter's items so the entry
 * whose key matches becomes selected and any other selected entry is cleared, notifying only the
 * rows whose state it changes.
 */
package app.drink.view;

import app.model.catalog.ItemRef;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function object: the clicked view passed to invoke is ignored and Unit is returned.
 */
public final class AlarmItemClickAction extends Lambda implements Function1 {
    public final ColorAdapter.ColorViewHolder holder;
    public final ItemRef item;
    public final int position;

    @Override
    public Object invoke(Object view) {
        Unit unit = Unit.INSTANCE;
        // The callback is read at click time, so a callback set after binding is still used.
        Function2 onItemClick = this.holder.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.position, this.item);
        }

        // Marks the clicked item as selected and clears any other selection.
        ColorAdapter adapter = this.holder.adapter;
        ItemRef clicked = this.item;
        Iterator<ItemRef> iterator = adapter.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ItemRef current = iterator.next();
            int nextIndex = index + 1;
            String currentId = null;
            // Guards the running index against wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String clickedId = clicked.key;
            if (current != null) {
                currentId = current.key;
            }
            if (Intrinsics.areEqual(clickedId, currentId)) {
                current.selected = true;
                // Passing a payload lets the adapter rebind just this row instead of doing a full
                // rebind.
                adapter.notifyItemChanged(index, unit);
            } else if (current != null && current.selected) {
                current.selected = false;
                adapter.notifyItemChanged(index, unit);
            }
            index = nextIndex;
        }
        return unit;
    }

    public AlarmItemClickAction(ColorAdapter.ColorViewHolder holder, ItemRef item, int position) {
        super(1);
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
}
