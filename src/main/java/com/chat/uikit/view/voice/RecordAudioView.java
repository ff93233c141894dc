/*
 * Runs recording from touches, with the listener used as an ItemHolder: a press starts the
 * recorder and then shows the voice UI, a release finishes, and a cancel drops the recording.
 * startRecording writes its state into the shared VoiceToolbar.state: a start time, a file path
 * and the recorder. It then starts the wave view and posts the tick runnable on the handler that
 * state holds.
 */
package com.chat.uikit.view.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.camera.camera2.internal.q_2;

import java.io.File;

import app.media.ItemHolder;
import recorder.AmplitudeStore;
import recorder.RecordListener;
import voice.VoiceToolbar;

/**
 * The hold-to-talk button: pressing starts a recording into the cache folder and shows the
 * recording UI, releasing finishes it (sent when long enough), and a cancelled touch drops it.
 * The listener is the holder built for the voice toolbar.
 */
public class RecordAudioView extends ImageView {
    public RecordListener listener;

    public RecordAudioView(Context context) {
        this(context, null);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setRecordAudioListener(RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            // Without a listener the view acts as a plain ImageView.
            return super.onTouchEvent(event);
        }
        // The listener has to be an ItemHolder; any other RecordListener fails this cast.
        ItemHolder holder = (ItemHolder) listener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                holder.showVoiceUi();
                return true;
            case MotionEvent.ACTION_UP:
                holder.finishRecording();
                return true;
            case MotionEvent.ACTION_CANCEL:
                holder.cancelRecording();
                return true;
            // Moves and all other actions are taken with no effect, so the gesture stays with this
            // view.
            default:
                return true;
        }
    }

    private void startRecording() {
        q_2 voice = VoiceToolbar.state;
        // The start time in milliseconds also names the file, so a start of 1234 writes 1234.amr.
        voice.a = System.currentTimeMillis();
        File folder = new File(getContext().getCacheDir(), "voice");
        // The result of mkdirs is ignored, since the folder usually exists already after the first
        // recording.
        folder.mkdirs();
        File file = new File(folder, voice.a + ".amr");
        voice.b = file.getAbsolutePath();
        // Clears the shared level list, so earlier levels do not carry into this recording.
        AmplitudeStore.getInstance().levels.clear();
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The recorder is stored only after start succeeds, so a failed setup leaves any
            // earlier value in place.
            voice.j = recorder;
        } catch (Exception e) {
            // Without a microphone the ticks still run, with level 0.
            recorder.release();
        }
        ((LineWaveVoiceView) voice.i).start();
        ((Handler) voice.c).post((Runnable) voice.d);
    }
}
