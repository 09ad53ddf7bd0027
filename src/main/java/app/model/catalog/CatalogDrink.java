/*
 * A drink shown in the catalog, holding its volume in both millilitres and ounces plus flags for
 * favourite, custom and default status. It implements Parcelable so it can be passed between
 * Android components: writeToParcel flattens the fields and CREATOR rebuilds them. All fields are
 * public and mutable.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import app.database.converter.WaterUnit;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDrink extends AbstractListItem implements Parcelable {

    public static final Creator CREATOR = new CatalogDrinkCreator();

    public int id;
    public String name;
    public String description;
    public double volumeMl;
    public double volumeOz;
    public String image;
    public int sortOrder;
    public boolean isFavorite;
    public boolean isCustom;
    public double defaultVolume;
    public boolean isDefault;

    public CatalogDrink(int id, String name, String description, double volumeMl, double volumeOz, String image, int sortOrder, boolean isFavorite, boolean isCustom, double defaultVolume, boolean isDefault) {

        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.id = id;
        this.name = name;
        this.description = description;
        this.volumeMl = volumeMl;
        this.volumeOz = volumeOz;
        this.image = image;
        this.sortOrder = sortOrder;
        this.isFavorite = isFavorite;
        this.isCustom = isCustom;
        this.defaultVolume = defaultVolume;
        this.isDefault = isDefault;
    }

    /**
     * Throws on null. Returns volumeMl for ML and volumeOz for every other unit, so no conversion
     * happens here and whoever sets the two volumes must keep them consistent.
     */
    public final double volumeIn(WaterUnit waterUnit) {
        Intrinsics.checkParameterIsNotNull(waterUnit, "waterUnit");
        return waterUnit == WaterUnit.ML ? this.volumeMl : this.volumeOz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeDouble(this.volumeMl);
        parcel.writeDouble(this.volumeOz);
        parcel.writeString(this.image);
        parcel.writeInt(this.sortOrder);
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isCustom ? 1 : 0);
        parcel.writeDouble(this.defaultVolume);
        parcel.writeInt(this.isDefault ? 1 : 0);
    }

    public static final class CatalogDrinkCreator implements Creator<Object> {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments are evaluated left to right, which pairs each read with its write above. A
            // boolean is true for any nonzero int, and a null string read from the parcel makes
            // the constructor throw.
            return new CatalogDrink(in.readInt(), in.readString(), in.readString(), in.readDouble(), in.readDouble(), in.readString(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readDouble(), in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CatalogDrink[size];
        }
    }
}
