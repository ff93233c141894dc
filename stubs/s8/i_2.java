// Stand-in for ExoPlayer's DefaultExtractorInput over bytes in memory: peeks ahead of the read position.
package s8;

import java.io.EOFException;

public class i_2 {
    private final byte[] data;
    /** The read position. */
    public long position;
    /** How far the peek position is ahead of the read position; 0 resets it. */
    public int f;

    public i_2(byte[] data) {
        this.data = data;
    }

    /**
     * Copies the next peeked bytes and advances the peek position. At the end of the input with
     * allowEndOfInput it returns false; an end reached part way throws EOFException.
     */
    public boolean h(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!a(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, (int) position + f - length, target, offset, length);
        return true;
    }

    /** Advances the peek position by length bytes, with the same end rules as h. */
    public boolean a(int length, boolean allowEndOfInput) throws EOFException {
        long start = position + f;
        if (start + length > data.length) {
            if (allowEndOfInput && start == data.length) {
                return false;
            }
            throw new EOFException();
        }
        f += length;
        return true;
    }
}
