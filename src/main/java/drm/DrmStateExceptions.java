/*
 * Helpers that recognise a MediaDrmStateException and turn its diagnostic info string into an
 * error code.
 */
package drm;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

import util.MathUtils;

public abstract class DrmStateExceptions {
    @DoNotInline
    public static boolean isMediaDrmStateException(@Nullable Throwable error) {
        return error instanceof MediaDrm.MediaDrmStateException;
    }

    @DoNotInline
    public static int getDiagnosticCode(Throwable error) {
        // The caller must check isMediaDrmStateException first, because any other throwable fails
        // this cast.
        return MathUtils.toErrorCode(MathUtils.parseDiagnosticsCode(((MediaDrm.MediaDrmStateException) error).getDiagnosticInfo()));
    }
}
