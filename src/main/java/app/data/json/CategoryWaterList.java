/*
 * A typed ArrayList of categories. Its lookup and removal methods return false or -1 at once for
 * any argument that is not a CategoryWaterJsonItem, null included, instead of passing it on to the
 * list.
 */
package app.data.json;

import java.util.ArrayList;

public final class CategoryWaterList extends ArrayList<CategoryWaterJsonItem> {
    @Override
    public final boolean contains(Object element) {
        // Because null fails the instanceof test, contains(null) is false even if a null element
        // was added.
        return element instanceof CategoryWaterJsonItem && super.contains((CategoryWaterJsonItem) element);
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof CategoryWaterJsonItem ? super.indexOf((CategoryWaterJsonItem) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof CategoryWaterJsonItem ? super.lastIndexOf((CategoryWaterJsonItem) element) : -1;
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof CategoryWaterJsonItem && super.remove((CategoryWaterJsonItem) element);
    }
}
