/*
 * Holds one public flag, false until something sets it.
 */
package selection;

/** A chat list row that multi-select can mark. */
public class SelectableItem {
    public boolean selected;
}
