package app.data.water.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "water_category")
public final class WaterCategory {
    /**
     * With autoGenerate, an id of 0 tells Room to pick the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "description")
    public String description;
    @ColumnInfo(name = "hydration")
    public double hydration;
    @ColumnInfo(name = "image")
    public String image;
    @ColumnInfo(name = "icons_folder")
    public String iconsFolder;
    @ColumnInfo(name = "is_default")
    public boolean isDefault;
    @ColumnInfo(name = "is_active")
    public boolean isActive;

    public WaterCategory(int id, String name, String description, double hydration, String image, String iconsFolder, boolean isDefault, boolean isActive) {
        // A null name, description, image or iconsFolder throws here before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(iconsFolder, "iconsFolder");
        this.id = id;
        this.name = name;
        this.description = description;
        this.hydration = hydration;
        this.image = image;
        this.iconsFolder = iconsFolder;
        this.isDefault = isDefault;
        this.isActive = isActive;
    }

    @Ignore
    public WaterCategory(String name, String description, double hydration, String image, String iconsFolder, boolean isDefault, boolean isActive) {
        this(0, name, description, hydration, image, iconsFolder, isDefault, isActive);
    }

    // isActive falls back to true when bit 64 of the mask is set
    public WaterCategory(String name, String description, double hydration, String image, String iconsFolder, boolean isDefault, boolean isActive, int mask, DefaultConstructorMarker marker) {
        // Only bit 64 is read and marker is ignored: mask 64 with isActive false gives an active
        // category, while mask 0 keeps false.
        this(name, description, hydration, image, iconsFolder, isDefault, (mask & 64) != 0 ? true : isActive);
    }
}
