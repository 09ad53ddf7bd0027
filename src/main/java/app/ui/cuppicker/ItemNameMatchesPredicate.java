/*
 * Kotlin predicate with the same test as ItemNameEqualsPredicate: it is true when the argument's
 * id equals the captured item's id, and a null argument counts as a null id.
 */
package app.ui.cuppicker;

import app.model.catalog.CupItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameMatchesPredicate extends Lambda implements Function1 {
    public final CupItem item;

    @Override
    public Object invoke(Object obj) {
        CupItem cupItem = (CupItem) obj;
        return Intrinsics.areEqual(cupItem != null ? cupItem.id : null, this.item.id);
    }

    public ItemNameMatchesPredicate(CupItem cupItem) {
        super(1);
        this.item = cupItem;
    }
}
