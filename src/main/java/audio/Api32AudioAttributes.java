/*
 * Isolates the API 32 builder call so callers can guard it by SDK level; the behavior passes
 * through unchanged.
 */
package audio;

import android.media.AudioAttributes;

/**
 * Audio attribute settings that need API 32.
 */
public final class Api32AudioAttributes {
    private Api32AudioAttributes() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
