// The chat voice toolbar's recording state and views, and the end of a recording.
package androidx.camera.camera2.internal;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.uikit.view.voice.LineWaveVoiceView;

public final class q_2 {
    /** Start time of the recording, in milliseconds. */
    public long a;
    /** The recording's file path. */
    public Object b;
    /** The handler the tick task is posted to. */
    public Object c;
    /** The tick task. */
    public Object d;
    /** The tips: index 0 before recording, index 1 while recording. */
    public Object e;
    public Object f;
    /**
     * Field g is cast to TextView in a(); a null value skips the tip reset.
     */
    public Object g;
    /**
     * Field h is cast to LinearLayout in a() and hidden there; a null value is skipped.
     */
    public Object h;
    /**
     * Field i is cast to LineWaveVoiceView in a(), stopped and hidden there; a null value is
     * skipped.
     */
    public Object i;
    /** The recorder writing the file, while recording. */
    public MediaRecorder j;

    /**
     * Only the handler is set here; every other field starts null or 0 until it is filled in.
     */
    public q_2(Object handler) {
        this.c = handler;
    }

    /**
     * Ends a recording: stops the recorder and the wave, and puts the idle tip back.
     */
    public static void a(q_2 voice) {
        // Null when no recording is running, so a second call skips the recorder and only resets
        // the views.
        if (voice.j != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was captured;
                // release still runs after the catch.
                voice.j.stop();
            } catch (RuntimeException ignored) {
                // A recorder stopped right after starting has no data; the file is dropped anyway.
            }
            voice.j.release();
            // Clearing the field marks the recorder as released, so it is never stopped twice.
            voice.j = null;
        }
        if (voice.i != null) {
            ((LineWaveVoiceView) voice.i).stop();
            ((LineWaveVoiceView) voice.i).setVisibility(View.INVISIBLE);
        }
        if (voice.g != null) {
            ((TextView) voice.g).setText(((String[]) voice.e)[0]);
        }
        if (voice.h != null) {
            ((LinearLayout) voice.h).setVisibility(View.INVISIBLE);
        }
    }
}
