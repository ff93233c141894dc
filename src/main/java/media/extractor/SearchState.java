/*
 * Immutable snapshot kept as the stream's SeekMap: the TimeMapper that converts a requested time,
 * the duration, and the outermost time and byte bounds. Each search starts from these, while
 * PendingSearch holds the narrowing copy.
 */
package media.extractor;

/**
 * The full bounds a new search starts from: the stream's first and last timestamps and the byte
 * positions they sit at.
 */
public final class SearchState implements SeekMap {
    public final TimeMapper timeMapper;
    public final long duration;
    public final long lowerTime;
    public final long upperTime;
    public final long lowerPosition;
    public final long upperPosition;

    public SearchState(TimeMapper timeMapper, long duration, long lowerTime, long upperTime, long lowerPosition, long upperPosition) {
        this.timeMapper = timeMapper;
        this.duration = duration;
        this.lowerTime = lowerTime;
        this.upperTime = upperTime;
        this.lowerPosition = lowerPosition;
        this.upperPosition = upperPosition;
    }
}
