/*
 * Only holds the dispatcher given at construction; the field is final and never replaced.
 */
package audio;

/**
 * The audio renderer; its events go out through eventDispatcher.
 */
public class AudioCodecRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioCodecRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
