/*
 * Selects whether a chart shows percentages or capacities.
 */
package app.settings;

public enum ChartType {
    PERCENT,
    CAPACITY
}
