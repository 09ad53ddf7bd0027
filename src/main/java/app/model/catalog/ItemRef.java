/*
 * Records a string key with a position and a selected flag; the constructor's id argument is
 * stored as key and must be non-null.
 */
package app.model.catalog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemRef {
    public String key;
    public int position;
    public boolean selected;

    public ItemRef(String id, int pos, boolean selected) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.key = id;
        this.position = pos;
        this.selected = selected;
    }

    // selected falls back to false when bit 4 of the mask is set
    public ItemRef(String id, int pos, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 matters: mask 4 forces false, and mask 0 keeps the passed value.
        this(id, pos, (mask & 4) != 0 ? false : selected);
    }
}
