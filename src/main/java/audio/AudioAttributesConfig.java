/*
 * Mutable settings; usage and allowed capture policy start at 1, and the others start at 0.
 */
package audio;

/**
 * The audio attributes playback asks for, as AudioAttributes values.
 */
public class AudioAttributesConfig {
    public int contentType;
    public int flags;
    public int usage = 1;
    public int allowedCapturePolicy = 1;
    public int spatializationBehavior;
}
