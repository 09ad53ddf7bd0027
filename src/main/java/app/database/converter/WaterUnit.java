/*
 * Volume units, each with the label shown for it; Companion has no members and exists only as a
 * static instance.
 */
package app.database.converter;

public enum WaterUnit {
    /**
     * ML is the unit the getCapacity methods test for; any other unit selects the fl oz value.
     */
    ML("ml"),
    FL_OZ("fl oz"),
    ;

    public static final Companion Companion = new Companion(null);
    private final String unit;
    public final String getUnit() {
        return this.unit;
    }


    WaterUnit(String unit) {
        this.unit = unit;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
