/*
 * Pairs a platform Toolbar with the window callback, both fixed at construction, for code that
 * drives the action bar.
 */
package delegate;

import android.widget.Toolbar;

/**
 * An action bar drawn by a toolbar, with the window callback its menu panel is reported to.
 */
public class ActionBarHost {
    public final Toolbar toolbar;
    public final WindowCallback windowCallback;

    public ActionBarHost(Toolbar toolbar, WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }
}
