/*
 * Declares a single method that takes the clicked view.
 */
package click;

import android.view.View;

/** A view was clicked. */
public interface ViewClickListener {
    void onClick(View view);
}
