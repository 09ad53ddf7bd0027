/*
 * Base for list entries that carry an AddMode, starting at NORMAL.
 */
package app.model.catalog;

public abstract class AbstractListItem {
    public enum AddMode {
        NORMAL,
        ADD,
        ADS,
    }

    public AddMode type = AddMode.NORMAL;
}
