/*
 * Maps one row of the Room table water_item: a drink size with name, description, capacity in
 * millilitres and in fluid ounces, image, owning category id, and default and active flags. Both
 * capacities are stored as given; nothing here converts one into the other. The constructors
 * follow the category entity's pattern: a full one, an id-0 one for inserts, and a mask one that
 * defaults isActive.
 */
package app.data.water.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "water_item")
public final class WaterItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "capacity_ml")
    public double capacityMl;
    @ColumnInfo(name = "capacity_floz")
    public double capacityFlOz;

    @ColumnInfo(name = "image")
    public String image;
    /**
     * Holds the id of a water_category row; WaterCategoryWithItems matches on this column.
     */
    @ColumnInfo(name = "category_id")
    public int categoryId;

    @ColumnInfo(name = "is_default")
    public boolean isDefault;
    @ColumnInfo(name = "is_active")
    public boolean isActive;

    public WaterItem(int id, String name, String description, double capacityMl, double capacityFlOz, String image, int categoryId, boolean isDefault, boolean isActive) {
        // A null name, description or image throws before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.name = name;
        this.description = description;
        this.capacityMl = capacityMl;
        this.capacityFlOz = capacityFlOz;
        this.image = image;
        this.categoryId = categoryId;
        this.isDefault = isDefault;
        this.isActive = isActive;
    }

    @Ignore
    public WaterItem(String name, String description, double capacityMl, double capacityFlOz, String image, int categoryId, boolean isDefault, boolean isActive) {
        this(0, name, description, capacityMl, capacityFlOz, image, categoryId, isDefault, isActive);
    }

    // isActive falls back to true when bit 128 of the mask is set
    public WaterItem(String name, String description, double capacityMl, double capacityFlOz, String image, int categoryId, boolean isDefault, boolean isActive, int mask, DefaultConstructorMarker marker) {
        // Only bit 128 is read: mask 128 with isActive false yields true, and other bits and
        // marker have no effect.
        this(name, description, capacityMl, capacityFlOz, image, categoryId, isDefault, (mask & 128) != 0 ? true : isActive);
    }
}
