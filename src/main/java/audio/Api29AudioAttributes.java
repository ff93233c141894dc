/*
 * Isolates the API 29 builder call so callers can guard it by SDK level; the policy passes through
 * unchanged.
 */
package audio;

import android.media.AudioAttributes;

/**
 * Audio attribute settings that need API 29.
 */
public final class Api29AudioAttributes {
    private Api29AudioAttributes() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
