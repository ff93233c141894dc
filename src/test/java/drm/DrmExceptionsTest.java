/*
 * Checks the static helpers the DRM code uses to classify platform exceptions and to turn
 * diagnostic strings into error codes, plus a device flag. Each test builds the exception or
 * string directly and asserts the mapped value, so no DRM session is needed beyond the Robolectric
 * runtime.
 */
package drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.MathUtils;

@RunWith(RobolectricTestRunner.class)
public class DrmExceptionsTest {

    @Test
    public void stateExceptionIsRecognisedAndItsDiagnosticCodeMapped() {
        MediaDrm.MediaDrmStateException expired =
                new MediaDrm.MediaDrmStateException(MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED, "expired");
        // Recognition goes by type alone: a plain IllegalStateException and null both give false,
        // so callers can pass any caught throwable.
        assertTrue(DrmStateExceptions.isMediaDrmStateException(expired));
        assertFalse(DrmStateExceptions.isMediaDrmStateException(new IllegalStateException()));
        assertFalse(DrmStateExceptions.isMediaDrmStateException(null));
        // An expired-key code maps to the license-expired constant, and a provisioning-config code
        // maps to the provisioning-failed constant.
        assertEquals(MathUtils.ERROR_DRM_LICENSE_EXPIRED, DrmStateExceptions.getDiagnosticCode(expired));

        MediaDrm.MediaDrmStateException provisioning = new MediaDrm.MediaDrmStateException(
                MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG, "provisioning");
        assertEquals(MathUtils.ERROR_DRM_PROVISIONING_FAILED, DrmStateExceptions.getDiagnosticCode(provisioning));
    }

    @Test
    public void diagnosticInfoParsing() {
        // The number after the last underscore is read, and "neg_" before it makes the number
        // negative: "error_neg_2003" gives -2003 and "error_17" gives 17. A string without a code,
        // or null, gives 0 rather than throwing.
        assertEquals(-2003, MathUtils.parseDiagnosticsCode("android.media.MediaDrm.error_neg_2003"));
        assertEquals(17, MathUtils.parseDiagnosticsCode("android.media.MediaDrm.error_17"));
        assertEquals(0, MathUtils.parseDiagnosticsCode("no code here"));
        assertEquals(0, MathUtils.parseDiagnosticsCode(null));
        assertEquals(MathUtils.ERROR_DRM_SYSTEM_ERROR, MathUtils.toErrorCode(-2003));
    }

    @Test
    public void resetExceptionIsRecognised() {
        assertTrue(DrmResetExceptions.isMediaDrmResetException(new MediaDrmResetException("reset")));
        assertFalse(DrmResetExceptions.isMediaDrmResetException(new IllegalStateException("reset")));
        assertFalse(DrmResetExceptions.isMediaDrmResetException(null));
    }

    @Test
    public void fireTvFollowsTheDevice() {
        boolean expected = "Amazon".equals(Build.MANUFACTURER)
                && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
        assertEquals(expected, DrmSchemeData.isAmazonFireTv);
        // The flag is also pinned to false, which holds while the runner's build reports values
        // other than the ones checked above.
        assertFalse(DrmSchemeData.isAmazonFireTv);
    }
}
