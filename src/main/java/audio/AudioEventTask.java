/*
 * Built with the dispatcher, an untyped value and a kind; run calls the listener for kind 6 and
 * does nothing for any other kind.
 */
package audio;

/**
 * An audio event posted to the dispatcher's handler. Kind 6: an audio sink error.
 */
public final class AudioEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            dispatcher.listener.onAudioSinkError((Exception) value);
        }
    }
}
