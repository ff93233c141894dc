/*
 * Selection and check flags for a row, plus the handler that getListener returns, which is null
 * until assigned.
 */
package items;

import handlers.ItemActionHandler;

/** A row of a choose list (or a text span) whose click goes to its listener. */
public class ChooseItem {
    public boolean selected;
    public boolean checked;
    public ItemActionHandler handler;

    public ItemActionHandler getListener() {
        return handler;
    }
}
