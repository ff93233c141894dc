package playback;

/**
 * Receives playback events.
 */
public interface PlaybackListener {
}
