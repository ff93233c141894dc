// Stand-in for ExoPlayer's data reader: the source an extractor input pulls bytes from.
package ma;

import java.io.IOException;

public interface h_2 {
    /** Reads up to length bytes into target at offset; returns the count, or -1 at the end. */
    int read(byte[] target, int offset, int length) throws IOException;
}
