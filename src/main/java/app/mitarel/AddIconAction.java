/*
 * Handles an icon path chosen in the picker by closing the picker view, adding a CupItem for that
 * path to the icon adapter and selecting it. Insertion is skipped when the list already holds a
 * matching item. Where the item goes depends on whether any current item is active: with one, it
 * goes before the last entry, and without one, placement is left to addOnlyOne. The adapter is
 * then told about the inserted range, and the new item is selected in every case.
 */
package app.mitarel;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.drinkwater.R;

import app.model.catalog.CupItem;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import app.ui.cuppicker.CupAdapter;
import app.ui.cuppicker.ItemNameEqualsPredicate;
import app.ui.cuppicker.ItemNameMatchesPredicate;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddIconAction extends Lambda implements Function1 {
    public final MitaRelFragment fragment;

    public AddIconAction(MitaRelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Object addCell;
        String iconPath = (String) value;
        Intrinsics.checkParameterIsNotNull(iconPath, "iconPath");
        ((ConstraintLayout) this.fragment.findViewCached(R.id.container)).removeView(this.fragment.getIconPicker());
        CupAdapter adapter = this.fragment.getIconAdapter();
        // The path is used as both the first and the second constructor argument.
        CupItem cupItem = new CupItem(iconPath, iconPath, false, false, 12, null);
        // The size is captured before any insertion, so the notify call below can work out the
        // inserted range from how much the list grew.
        int size = adapter.items.size();
        Iterator<CupItem> it = adapter.items.iterator();
        // Finds the first non-null item flagged isActive and leaves addCell null when there is
        // none, which picks the insertion branch below.
        while (true) {
            if (!it.hasNext()) {
                addCell = null;
                break;
            }
            addCell = it.next();
            CupItem candidate = (CupItem) addCell;
            if (candidate != null && candidate.isActive) {
                break;
            }
        }
        if (addCell != null) {
            ArrayList<CupItem> items = adapter.items;
            // An active item was found, so the list has at least one entry and this index is never
            // negative; with 5 items the new icon lands at index 4.
            int insertIndex = size - 1;
            ItemNameEqualsPredicate predicate = new ItemNameEqualsPredicate(cupItem);
            Intrinsics.checkParameterIsNotNull(items, "$this$addOnlyOne");
            Intrinsics.checkParameterIsNotNull(predicate, "predicate");
            boolean exists = false;
            // Scans every element with no early exit; either object equality or the name-equals
            // predicate marks the icon as a duplicate.
            for (Object element : items) {
                if (Intrinsics.areEqual(cupItem, element) || Intrinsics.areEqual(predicate.invoke(element), Boolean.TRUE)) {
                    exists = true;
                }
            }
            // With an active item present, the new icon goes in before the last entry
            if (!exists) {
                items.add(insertIndex, cupItem);
            }
        } else {
            // With no active item, addOnlyOne applies the name-matches predicate and makes its own
            // placement and duplicate decisions.
            AppExtensionsKt.addOnlyOne(adapter.items, cupItem, new ItemNameMatchesPredicate(cupItem));
        }
        // The start is size - 1 or size, matching the branch taken, and the count is the list
        // growth: 5 items plus one insert gives (4, 1), and a duplicate gives count 0.
        adapter.notifyItemRangeInserted(addCell != null ? size - 1 : size, adapter.items.size() - size);
        // Selection runs even when nothing was inserted, so an existing matching item ends up
        // selected.
        adapter.selectItem(cupItem);
        return Unit.INSTANCE;
    }
}
