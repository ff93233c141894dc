/*
 * Both values arrive as strings, and the context may be empty.
 */
package handlers;

/** Acts on a clicked item: value is the item's id, extra its context (a group id or ""). */
public interface ItemActionHandler {
    void handle(String value, String extra);
}
