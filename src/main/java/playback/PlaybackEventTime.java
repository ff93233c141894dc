/*
 * Mutable holder of one event's timestamp in milliseconds, read and set directly.
 */
package playback;

/**
 * When a playback event happened.
 */
public class PlaybackEventTime {
    public long realtimeMs;
}
