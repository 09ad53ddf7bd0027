/*
 * A catalog entry with a capacity, an image, an icon folder and four display flags (highlighted,
 * favourite, premium, hidden), passed between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order and CatalogItemCreator reads them back in the same order.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogItem extends AbstractListItem implements Parcelable {

    public static final Creator CREATOR = new CatalogItemCreator();
    public int id;
    public String name;
    public String description;
    public double capacityMl;
    public String image;
    public String iconsFolder;
    public boolean isHighlighted;
    public boolean isFavorite;
    public boolean isPremium;
    public boolean isHidden;

    public CatalogItem(int id, String name, String description, double capacityMl, String image, String iconsFolder, boolean isHighlighted, boolean isFavorite, boolean isPremium, boolean isHidden) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(iconsFolder, "iconsFolder");
        this.id = id;
        this.name = name;
        this.description = description;
        this.capacityMl = capacityMl;
        this.image = image;
        this.iconsFolder = iconsFolder;
        this.isHighlighted = isHighlighted;
        this.isFavorite = isFavorite;
        this.isPremium = isPremium;
        this.isHidden = isHidden;
    }

    /**
     * Placeholder item: id -1, empty strings, zero capacity and isHidden true, with the other
     * flags false.
     */
    public CatalogItem() {
        this(-1, "", "", 0.0, "", "", false, false, false, true);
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
        parcel.writeDouble(this.capacityMl);
        parcel.writeString(this.image);
        parcel.writeString(this.iconsFolder);
        parcel.writeInt(this.isHighlighted ? 1 : 0);
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isPremium ? 1 : 0);
        parcel.writeInt(this.isHidden ? 1 : 0);
    }

    public static final class CatalogItemCreator implements Creator<Object> {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Reads happen left to right in argument order, mirroring writeToParcel. Any nonzero
            // int becomes true, and a null string makes the constructor throw.
            return new CatalogItem(in.readInt(), in.readString(), in.readString(), in.readDouble(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CatalogItem[size];
        }
    }
}
