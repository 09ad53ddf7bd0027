/*
 * Two sexes, each with a display label; SexConverter stores the ordinal.
 */
package app.database.converter;

public enum Sex {
    MALE("Male"), FEMALE("Female"),;

    private final String label;
    public final String getLabel() {
        return this.label;
    }


    Sex(String label) {
        this.label = label;
    }
}
