/*
 * Immutable description of a menu row that builds its TextView on demand; each newView call makes
 * a fresh view wired to the same action.
 */
package components;

import android.content.Context;
import android.widget.TextView;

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

    /** The row as a view: the icon before the label; a tap invokes the action. */
    public TextView newView(Context context) {
        TextView view = new TextView(context);
        view.setText(text);
        // A relative start drawable puts the icon before the text in both left-to-right and
        // right-to-left layouts; zero means no drawable at the other edges.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        view.setOnClickListener(v -> action.invoke(v.getContext()));
        return view;
    }
}
