/*
 * Single-method event applied to one listener object at a time.
 */
package media;

/**
 * An event handed to each playback listener in turn.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
