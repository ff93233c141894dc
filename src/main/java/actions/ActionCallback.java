/*
 * Single-method click callback that receives the clicked view.
 */
package actions;

import android.view.View;

/** A view was clicked. */
public interface ActionCallback {
    void onClick(View view);
}
