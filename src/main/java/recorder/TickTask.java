package recorder;

/**
 * A step that runs on each tick of a recording, posted to the recorder's handler.
 */
public abstract class TickTask implements Runnable {
}
