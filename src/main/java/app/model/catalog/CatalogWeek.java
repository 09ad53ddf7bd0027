/*
 * Wraps a mutable list of Weekday entries; the no-argument form starts with an empty list.
 */
package app.model.catalog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogWeek {
    public ArrayList<Weekday> days = new ArrayList();

    public CatalogWeek() {
    }

    /**
     * The empty list set by this() is replaced, not filled.
     */
    public CatalogWeek(ArrayList<Weekday> days) {
        this();
        Intrinsics.checkParameterIsNotNull(days, "days");
        this.days = days;
    }
}
