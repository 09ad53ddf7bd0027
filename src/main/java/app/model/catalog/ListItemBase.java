/*
 * Base row state: kind NORMAL, an empty label and not selected until changed.
 */
package app.model.catalog;

public abstract class ListItemBase {
    public ItemKind type = ItemKind.NORMAL;
    public String label = "";
    public boolean isSelected;

    public enum ItemKind {
        NORMAL,
        ALARM
    }
}
