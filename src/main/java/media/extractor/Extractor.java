/*
 * Declares a media extractor's operations: init with an output, sniff and read inputs, seek, and
 * release.
 */
package media.extractor;

import java.io.IOException;

public interface Extractor {
    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws IOException;
}
