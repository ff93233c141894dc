/*
 * context and compact are fixed at construction; the switches, colours and view are set afterwards
 * by whoever configures the box.
 */
package app.widget;

import android.content.Context;
import android.view.View;

/**
 * How a placeholder box is drawn into a view: a fill, a stroke and a label, each switched on
 * separately, with their colours.
 */
public class ViewRenderer {
    public final Context context;
    public final boolean compact;
    /**
     * All switches start false and all colours start at 0, so a fresh renderer has every part
     * switched off.
     */
    public boolean enableFill;
    public boolean enableStroke;
    public boolean enableText;
    public int fillColor;
    public int strokeColor;
    public int textColor;
    /** The view drawn into, or null before one is attached. */
    public View view;

    public ViewRenderer(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }
}
