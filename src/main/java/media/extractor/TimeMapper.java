package media.extractor;

/**
 * Maps a seek time to the timestamp that a Searcher compares against.
 */
public interface TimeMapper {
    long clampPosition(long timeUs);

    /**
     * The same mapping under the name the seeker calls.
     */
    default long map(long timeUs) {
        return clampPosition(timeUs);
    }
}
