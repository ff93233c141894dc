/*
 * Declares the input an extractor reads from. On top of the interface it extends, it adds separate
 * read and peek positions, the stream length, and peek, read and skip operations, several of them
 * taking an allowEndOfInput flag.
 */
package media.extractor;

import java.io.IOException;

public interface ExtractorInput extends ma.h_2 {
    long getLength();

    long getPeekPosition();

    long getPosition();

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readBytesAt(int offset, int length, byte[] target) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean readOptionally(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void resetPeekPosition();

    void skip(int length) throws IOException;

    void skipFully(int length) throws IOException;
}
