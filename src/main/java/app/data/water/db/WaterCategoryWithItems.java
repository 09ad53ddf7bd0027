/*
 * Room result that embeds one water_category row and loads every water_item row whose category_id
 * equals that row's id.
 */
package app.data.water.db;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public final class WaterCategoryWithItems {
    @Embedded
    public WaterCategory category;
    @Relation(entityColumn = "category_id", parentColumn = "id")
    public List<WaterItem> items;
}
