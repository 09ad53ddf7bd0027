package app.database.converter;

/**
 * SexConverter's codes 0 and 1 follow this declaration order.
 */
public enum Sex {
    MALE("Male"), FEMALE("Female"),;

    private final String unit;
    public final String getUnit() {
        return this.unit;
    }


    Sex(String unit) {
        this.unit = unit;
    }
}
