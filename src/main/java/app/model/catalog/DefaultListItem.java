/*
 * Concrete AbstractListItem with no members of its own, so it starts in AddMode NORMAL.
 */
package app.model.catalog;

public final class DefaultListItem extends AbstractListItem {
}
