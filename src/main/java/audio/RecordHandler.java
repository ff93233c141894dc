/*
 * Reposts itself every TICK_MS (100 ms) on the Handler cast from voice.c, appending one level to
 * the shared AmplitudeStore list per tick. The loop only stops once the callback is removed from
 * that handler.
 */
package audio;

import android.os.Handler;

import androidx.camera.camera2.internal.q_2;

import com.chat.uikit.view.voice.LineWaveVoiceView;

import recorder.AmplitudeStore;
import recorder.TickTask;

/**
 * The recording's tick: stores the current level, moves the wave and shows the elapsed seconds,
 * then posts itself again. The kind tells which toolbar owns it.
 */
public final class RecordHandler extends TickTask {
    public static final long TICK_MS = 100;

    public final q_2 voice;
    public final int kind;

    public RecordHandler(q_2 voice, int kind) {
        this.voice = voice;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Scales 0..32767 to 0..100, so 16384 gives 50; with voice.j null the level is 0.
        int level = voice.j == null ? 0 : voice.j.getMaxAmplitude() * 100 / 32767;
        AmplitudeStore.getInstance().levels.add(level);
        LineWaveVoiceView wave = (LineWaveVoiceView) voice.i;
        if (wave != null) {
            wave.setVolume(level);
            wave.setText((System.currentTimeMillis() - voice.a) / 1000 + "\"");
        }
        ((Handler) voice.c).postDelayed(this, TICK_MS);
    }
}
