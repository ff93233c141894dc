// Stand-in for androidx.core's AccessibilityViewCommand: performs an accessibility action on a view.
package wa;

import android.view.View;

public interface f_2 {
    /**
     * Takes only the view, where AccessibilityViewCommand's perform also receives the command's
     * arguments.
     */
    boolean f(View view);
}
