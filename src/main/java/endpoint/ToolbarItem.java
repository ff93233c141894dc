/*
 * Describes one toolbar item with fields that never change; on a tap, listener's
 * openContactsPicker is called with the chat screen, and it does nothing unless the implementation
 * overrides it.
 */
package endpoint;

import android.view.View;

import events.FileSelectCallback;

/**
 * An item of the chat toolbar: its key, icons for the normal and selected state, the panel it
 * opens (may be null) and what a tap does.
 */
public class ToolbarItem {
    public final String key;
    public final int icon;
    public final int selectedIcon;
    public final View panel;
    public final FileSelectCallback listener;

    public ToolbarItem(String key, int icon, int selectedIcon, View panel, FileSelectCallback listener) {
        this.key = key;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.panel = panel;
        this.listener = listener;
    }
}
