/*
 * One drink entry inside a category's "items" JSON array, filled by Gson through the
 * @SerializedName keys. Fields are fixed after construction and read through getters. id has no
 * getter here but still takes part in equals, hashCode and toString. Equality is by value over all
 * five fields.
 */
package app.data.json;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WaterJsonItem {
    @SerializedName("capacityMl")
    private double capacityMl;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;

    /**
     * Throws on a null description, image or name; the numeric capacityMl and id are not checked.
     */
    public WaterJsonItem(double capacityMl, String description, int id, String image, String name) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.capacityMl = capacityMl;
        this.description = description;
        this.id = id;
        this.image = image;
        this.name = name;
    }

    public final double getCapacityMl() {
        return this.capacityMl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WaterJsonItem) {
                WaterJsonItem waterJsonItem = (WaterJsonItem) obj;
                // capacityMl uses Double.compare, so NaN equals NaN while 0.0 and -0.0 differ; id
                // is compared as a plain int.
                if (Double.compare(this.capacityMl, waterJsonItem.capacityMl) == 0 && Intrinsics.areEqual(this.description, waterJsonItem.description) && this.id == waterJsonItem.id && Intrinsics.areEqual(this.image, waterJsonItem.image) && Intrinsics.areEqual(this.name, waterJsonItem.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int nameHash = 0;
        // Chains each field in declaration order with multiplier 31, and null strings add 0. Every
        // field that equals compares feeds in, so equal items hash alike.
        int hashCode = Double.hashCode(this.capacityMl) * 31;
        String text = this.description;
        hashCode = (((hashCode + (text != null ? text.hashCode() : 0)) * 31) + this.id) * 31;
        text = this.image;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.name;
        if (text != null) {
            nameHash = text.hashCode();
        }
        return hashCode + nameHash;
    }

    @Override
    public String toString() {
        return "Item(capacityMl=" + this.capacityMl + ", description=" + this.description + ", id=" + this.id + ", image=" + this.image + ", name=" + this.name + ")";
    }
}
