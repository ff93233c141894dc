/*
 * Contract for the probe step of a timestamp search; implementations may keep state between
 * probes, and reset lets them drop it.
 */
package media.extractor;

import java.io.IOException;

/**
 * Reads timestamps from the input at its current position and tells TimestampSeeker on which
 * side of searchTarget that position lies (see SearchResult).
 */
public interface Searcher {
    SearchResult search(ExtractorInput input, long searchTarget) throws IOException;

    /** Called when a search ends. */
    default void reset() {
    }
}
