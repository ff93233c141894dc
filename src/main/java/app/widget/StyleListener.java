/*
 * Implementers handle both the tap and the later on/off outcome.
 */
package app.widget;

import android.view.View;

/**
 * A styled control's tap and its on/off result.
 */
public interface StyleListener {
    void onClick(View view);

    void onResult(boolean success);
}
