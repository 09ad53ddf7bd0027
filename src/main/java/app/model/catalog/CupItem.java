/*
 * Describes a selectable cup by string id and image, with default and active flags; a null id or
 * image throws.
 */
package app.model.catalog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CupItem {
    public String id;
    public String image;
    public boolean isActive;
    public boolean isDefault;

    public CupItem(String id, String image, boolean isDefault, boolean isActive) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.image = image;
        this.isDefault = isDefault;
        this.isActive = isActive;
    }

    // Bits 4 and 8 of the mask reset isDefault and isActive to false
    public CupItem(String id, String image, boolean isDefault, boolean isActive, int mask, DefaultConstructorMarker marker) {
        // Bit 4 clears isDefault and bit 8 clears isActive: mask 12 makes both false, mask 4
        // clears only isDefault, and marker is ignored.
        this(id, image, (mask & 4) != 0 ? false : isDefault, (mask & 8) != 0 ? false : isActive);
    }
}
