/*
 * Wraps a window; closeMenu closes all of that window's panels, whatever menu is passed.
 */
package delegate;

import android.view.Window;

import androidx.appcompat.view.menu.p_2;

/**
 * A toolbar's window, told when the toolbar's menu closes.
 */
public class ToolbarHost {
    public final Window window;

    public ToolbarHost(Window window) {
        this.window = window;
    }

    public void closeMenu(p_2 menu) {
        window.closeAllPanels();
    }
}
