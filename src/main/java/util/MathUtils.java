/*
 * Static helpers for device identity, clamping and DRM errors. parseDiagnosticsCode reads a signed
 * integer from the end of a platform diagnostic string. toErrorCode folds MediaDrm's many error
 * codes into the few playback error groups declared as constants here.
 */
package util;

import android.media.MediaDrm;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device facts and small numeric helpers shared by the media and DRM code.
 */
public final class MathUtils {
    /**
     * These three values are read from Build once, when the class loads, and do not change while
     * the process runs.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;

    // Playback error codes of the DRM group.
    public static final int ERROR_DRM_UNSPECIFIED = 6000;
    public static final int ERROR_DRM_PROVISIONING_FAILED = 6002;
    public static final int ERROR_DRM_CONTENT_ERROR = 6003;
    public static final int ERROR_DRM_LICENSE_ACQUISITION_FAILED = 6004;
    public static final int ERROR_DRM_DISALLOWED_OPERATION = 6005;
    public static final int ERROR_DRM_SYSTEM_ERROR = 6006;
    public static final int ERROR_DRM_LICENSE_EXPIRED = 6008;

    // The platform's diagnostic info ends in "_<code>", or "_neg_<code>" for a negative code.
    private static final Pattern DIAGNOSTIC_CODE = Pattern.compile("_(neg_|)(\\d+)$");

    private MathUtils() {
    }

    /**
     * Expects min <= max. If min is larger, the result is always min. For example, clamp(15, 0,
     * 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Reads the platform error code at the end of a diagnostic info string, or 0 when it has none.
     */
    public static int parseDiagnosticsCode(String diagnosticsInfo) {
        // A null string counts as having no code.
        if (diagnosticsInfo == null) {
            return 0;
        }
        Matcher matcher = DIAGNOSTIC_CODE.matcher(diagnosticsInfo);
        // The $ anchor means only a match at the very end counts. For example, "drm_neg_2002"
        // gives group 1 "neg_" and group 2 "2002".
        if (!matcher.find()) {
            return 0;
        }
        int code;
        try {
            // Digits too long for an int, such as 3000000000, throw here and the method returns 0.
            code = Integer.parseInt(matcher.group(2));
        } catch (NumberFormatException e) {
            return 0;
        }
        // Group 1 is blank for a positive code, so "x_2002" gives 2002 and "x_neg_2002" gives
        // -2002. A trailing "_0" returns 0, the same as no code at all.
        return matcher.group(1).isEmpty() ? code : -code;
    }

    /**
     * Maps a MediaDrm error code to the playback error code of its kind.
     */
    public static int toErrorCode(int mediaDrmErrorCode) {
        // Mapping: an expired key gives the license-expired code; key and license failures give
        // license acquisition; certificate and provisioning failures give provisioning; output
        // protection, security and unsupported operations give disallowed. Bad init data,
        // oversized frames and zero subsamples give a content error. ERROR_UNKNOWN gives
        // unspecified. Every code not listed, including ones this switch does not know, falls to
        // the system error.
        switch (mediaDrmErrorCode) {
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
                return ERROR_DRM_LICENSE_EXPIRED;
            case MediaDrm.ErrorCodes.ERROR_NO_KEY:
            case MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
                return ERROR_DRM_LICENSE_ACQUISITION_FAILED;
            case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
            case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MISSING:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return ERROR_DRM_PROVISIONING_FAILED;
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case MediaDrm.ErrorCodes.ERROR_UNSUPPORTED_OPERATION:
                return ERROR_DRM_DISALLOWED_OPERATION;
            case MediaDrm.ErrorCodes.ERROR_INIT_DATA:
            case MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE:
            case MediaDrm.ErrorCodes.ERROR_ZERO_SUBSAMPLES:
                return ERROR_DRM_CONTENT_ERROR;
            case MediaDrm.ErrorCodes.ERROR_UNKNOWN:
                return ERROR_DRM_UNSPECIFIED;
            default:
                return ERROR_DRM_SYSTEM_ERROR;
        }
    }
}
