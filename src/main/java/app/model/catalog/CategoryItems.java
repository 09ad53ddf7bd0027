/*
 * Pairs one catalog category with its drinks. Both arguments must be non-null, and the list
 * reference is kept as passed, so later changes to that list show through here.
 */
package app.model.catalog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItems {
    public CatalogItem waterCategory;
    public List<CatalogDrink> waterItems;

    public CategoryItems(CatalogItem waterCategory, List<CatalogDrink> waterItems) {
        Intrinsics.checkNotNullParameter(waterCategory, "waterCategory");
        Intrinsics.checkNotNullParameter(waterItems, "waterItems");
        this.waterCategory = waterCategory;
        this.waterItems = waterItems;
    }
}
