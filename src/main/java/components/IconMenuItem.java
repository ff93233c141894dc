package components;

import events.FileSelectCallback;

/**
 * A menu row with an icon and a label; a tap invokes the action with the tapped view's context.
 */
public class IconMenuItem {
    public final int icon;
    public final String text;
    public final FileSelectCallback action;

    public IconMenuItem(int icon, String text, FileSelectCallback action) {
        this.icon = icon;
        this.text = text;
        this.action = action;
    }
}
