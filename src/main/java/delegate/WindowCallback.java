package delegate;

import android.view.Window;

/**
 * The window callback an action bar reports its menu panel to.
 */
public interface WindowCallback extends Window.Callback {
}
