/*
 * Subclass that forwards its key, icons, panel and listener to ToolbarItem and adds no behavior of
 * its own.
 */
package components;

import android.view.View;

import endpoint.ToolbarItem;
import events.FileSelectCallback;

/**
 * A chat toolbar item as the chat module builds it.
 */
public class ToolbarMenuItem extends ToolbarItem {
    public ToolbarMenuItem(String key, int icon, int selectedIcon, View panel, FileSelectCallback listener) {
        super(key, icon, selectedIcon, panel, listener);
    }
}
