/*
 * Plain holder for one day's figures: an amount, a goal, a date string and a count, all public and
 * mutable after construction.
 */
package app.db.query;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DailyStat {

    public double amount;
    public double goal;
    @NotNull
    public String date;
    public int count;

    public DailyStat(double amount, double goal, @NotNull String date, int count) {
        // A null date throws here, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(date, "date");
        this.amount = amount;
        this.goal = goal;
        this.date = date;
        this.count = count;
    }

}
