/*
 * Lets each list row say whether it is a NORMAL entry or a SECTION header.
 */
package app.model.catalog;

public interface ListItem{
    enum ListItemType {
        NORMAL,
        SECTION,
    }

    ListItemType getItemType();
}
