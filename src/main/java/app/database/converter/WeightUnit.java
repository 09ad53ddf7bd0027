/*
 * Weight units, kg and lbs, each with its display label.
 */
package app.database.converter;

public enum WeightUnit {
    KG("kg"), LBS("lbs"),;

    private final String unit;
    public final String getUnit() {
        return this.unit;
    }


    WeightUnit(String unit) {
        this.unit = unit;
    }
}
