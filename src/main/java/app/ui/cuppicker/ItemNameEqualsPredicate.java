/*
 * Kotlin predicate that returns a boxed Boolean telling whether a CupItem has the same id as the
 * captured item; a null argument is compared as a null id.
 */
package app.ui.cuppicker;

import app.model.catalog.CupItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameEqualsPredicate extends Lambda implements Function1 {
    public final CupItem item;

    @Override
    public Object invoke(Object obj) {
        CupItem cupItem = (CupItem) obj;
        return Intrinsics.areEqual(cupItem != null ? cupItem.id : null, this.item.id);
    }

    public ItemNameEqualsPredicate(CupItem cupItem) {
        super(1);
        this.item = cupItem;
    }
}
