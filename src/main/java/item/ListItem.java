/*
 * Mutable holder of one row's text.
 */
package item;

/**
 * A row of a text list.
 */
public class ListItem {
    public String text;

    public ListItem(String text) {
        this.text = text;
    }
}
