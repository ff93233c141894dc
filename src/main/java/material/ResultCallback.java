/*
 * Single-method callback that is given the activity once its permission request ends.
 */
package material;

import android.app.Activity;

/**
 * Told when a permission request has ended on the activity, whatever its answers.
 */
public interface ResultCallback {
    void onFinish(Activity activity);
}
