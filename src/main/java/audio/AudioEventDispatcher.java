/*
 * Holds the handler and listener that AudioEventTask reads: a task posted to handler calls
 * listener on that handler's thread.
 */
package audio;

import android.os.Handler;

/**
 * Delivers audio events to the listener on the handler's thread; without a handler nothing is
 * delivered.
 */
public class AudioEventDispatcher {
    public final Handler handler;
    public final AudioEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public interface AudioEventListener {
        void onAudioSinkError(Exception error);
    }
}
