/*
 * Holds one drink category as read from JSON by Gson. The @SerializedName keys map JSON fields to
 * the private fields, and the nested "items" array becomes a list of WaterJsonItem. Values are set
 * once and exposed only through read-only getters. equals, hashCode and toString use all six
 * fields, so two categories with the same contents count as the same in hash-based collections and
 * in CategoryWaterList lookups.
 */
package app.data.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryWaterJsonItem {
    @SerializedName("description")
    private String description;
    @SerializedName("hydration")
    private double hydration;
    @SerializedName("iconsFolder")
    private String iconsFolder;
    @SerializedName("image")
    private String image;
    @SerializedName("items")
    private List<WaterJsonItem> items;
    @SerializedName("name")
    private String name;

    /**
     * Throws when any reference argument is null; hydration is a primitive and is not checked.
     * These checks run only for instances built through this constructor.
     */
    public CategoryWaterJsonItem(String description, double hydration, String iconsFolder, String image, List<WaterJsonItem> items, String name) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(iconsFolder, "iconsFolder");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.description = description;
        this.hydration = hydration;
        this.iconsFolder = iconsFolder;
        this.image = image;
        this.items = items;
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final double getHydration() {
        return this.hydration;
    }

    public final String getIconsFolder() {
        return this.iconsFolder;
    }

    public final String getImage() {
        return this.image;
    }

    public final List<WaterJsonItem> getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryWaterJsonItem) {
                CategoryWaterJsonItem categoryWaterJsonItem = (CategoryWaterJsonItem) obj;
                // Double.compare is used for hydration instead of ==, so two NaN values count as
                // equal while 0.0 and -0.0 do not. items is compared with the list's own equals,
                // so element order and element equality both matter.
                if (Intrinsics.areEqual(this.description, categoryWaterJsonItem.description) && Double.compare(this.hydration, categoryWaterJsonItem.hydration) == 0 && Intrinsics.areEqual(this.iconsFolder, categoryWaterJsonItem.iconsFolder) && Intrinsics.areEqual(this.image, categoryWaterJsonItem.image) && Intrinsics.areEqual(this.items, categoryWaterJsonItem.items) && Intrinsics.areEqual(this.name, categoryWaterJsonItem.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the fields in declaration order with multiplier 31, and a null reference field
        // adds 0. Every field that equals compares feeds in here, so equal categories always hash
        // alike.
        int nameHash = 0;
        String text = this.description;
        int hashCode = (((text != null ? text.hashCode() : 0) * 31) + Double.hashCode(this.hydration)) * 31;
        text = this.iconsFolder;
        int nextHash = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        String imageValue = this.image;
        hashCode = (nextHash + (imageValue != null ? imageValue.hashCode() : 0)) * 31;
        List list = this.items;
        nextHash = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        text = this.name;
        if (text != null) {
            nameHash = text.hashCode();
        }
        return nextHash + nameHash;
    }

    @Override
    public String toString() {
        return "CategoryWaterJsonItem(description=" + this.description + ", hydration=" + this.hydration + ", iconsFolder=" + this.iconsFolder + ", image=" + this.image + ", items=" + this.items + ", name=" + this.name + ")";
    }
}
