/*
 * One-method mapping from a requested time to a search timestamp, with map kept as an alias that
 * forwards to clampPosition.
 */
package media.extractor;

/**
 * Maps a seek time to the timestamp that a Searcher compares against (ClickResultHandler maps it
 * to a sample index).
 */
public interface TimeMapper {
    long clampPosition(long playbackUs);

    /** The name TimestampSeeker calls clampPosition by. */
    default long map(long timeUs) {
        return clampPosition(timeUs);
    }
}
