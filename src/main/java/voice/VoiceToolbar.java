/*
 * One static q_2, built when the class loads with a main-looper Handler. The private constructor
 * blocks other instances.
 */
package voice;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.q_2;

/**
 * The chat voice toolbar's one recording state, with its ticks on the main thread.
 */
public final class VoiceToolbar {
    public static final q_2 state = new q_2(new Handler(Looper.getMainLooper()));

    private VoiceToolbar() {
    }
}
