/*
 * Tests whether a throwable is a MediaDrmResetException; null yields false, as with any instanceof
 * check.
 */
package drm;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class DrmResetExceptions {
    @DoNotInline
    public static boolean isMediaDrmResetException(@Nullable Throwable error) {
        return error instanceof MediaDrmResetException;
    }
}
