/*
 * Caches the device's SDK level in a constant for the media code's feature checks.
 */
package mediautil;

import android.os.Build;

/**
 * The platform level the media code checks features against.
 */
public final class MathUtils {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MathUtils() {
    }
}
