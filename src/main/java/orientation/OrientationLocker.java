/*
 * Static registry of activities whose orientation is locked, keyed by hashCode. unlock removes an
 * entry and frees the orientation, and isRotationReversed reports which way the display is turned.
 */
package orientation;

import android.app.Activity;
import android.view.Surface;

import java.util.HashMap;

/**
 * Keeps a screen's orientation fixed while a permission request is shown; lockedOrientations
 * holds the orientation set, by the activity's hashCode, until unlock.
 */
public final class OrientationLocker {
    public static final HashMap<Integer, Integer> lockedOrientations = new HashMap<>();

    private OrientationLocker() {
    }

    /** Whether the screen is turned upside down (portrait) or to the other side (landscape). */
    public static boolean isRotationReversed(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // ROTATION_0 and ROTATION_90 count as the normal sides.
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }

    /** Frees the orientation locked for the activity, if one was. */
    public static synchronized void unlock(Activity activity) {
        // Only an activity that has an entry gets its orientation reset, so unlocking one that was
        // never locked does nothing; two activities with equal hashCode values would share one
        // entry.
        if (lockedOrientations.remove(activity.hashCode()) != null) {
            // -1 is Android's unspecified orientation, which lets the system choose again.
            activity.setRequestedOrientation(-1);
        }
    }
}
