/*
 * Tests the input that buffers peeked bytes ahead of a pull source and serves them again on read.
 * source feeds a fixed array in short chunks, so every read spans several source calls, and data
 * fills that array with a pattern that exposes misplaced bytes. The tests peek, read and skip
 * across the seam between buffered and fresh bytes. They then check positions, end-of-input
 * behaviour, interruption and the buffer's size.
 */
package media.extractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import org.junit.Test;

public class BufferingExtractorInputTest {
    static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // The i / 256 term shifts each 256-byte block, so a copy that is off by a multiple of
            // 256 still differs. (byte) (i * 7) alone would repeat, since 256 * 7 is 0 modulo 256.
            data[i] = (byte) (i * 7 + i / 256);
        }
        return data;
    }

    /** A source that hands out at most chunk bytes a read, from offset start of data. */
    static ma.h_2 source(byte[] data, int start, int chunk) {
        // The one-element array lets the lambda advance its read position between calls.
        int[] at = {start};
        return (target, offset, length) -> {
            if (at[0] >= data.length) {
                return -1;
            }
            // Each call hands out the smallest of the requested length, the chunk size and the
            // bytes left, and returns -1 once the array is used up. With chunk 7 and length 50, a
            // call copies 7 bytes.
            int count = Math.min(Math.min(length, chunk), data.length - at[0]);
            System.arraycopy(data, at[0], target, offset, count);
            at[0] += count;
            return count;
        };
    }

    @Test
    public void peekThenReadGivesTheSameBytes() throws Exception {
        byte[] data = data(1000);
        BufferingExtractorInput input = new BufferingExtractorInput(source(data, 0, 7), 0, 1000);
        byte[] peeked = new byte[50];
        // With 7-byte chunks, peeking 50 bytes takes eight source calls. The peek position moves
        // to 50 while the read position stays at 0.
        input.peekFully(peeked, 0, 50, false);
        assertEquals(50, input.getPeekPosition());
        assertEquals(0, input.getPosition());
        input.resetPeekPosition();
        byte[] read = new byte[80];
        // After the peek position is reset, the first 50 bytes come from the buffer and the other
        // 30 from the source, so the check covers the seam.
        input.readFully(read, 0, 80);
        assertArrayEquals(Arrays.copyOf(data, 50), peeked);
        assertArrayEquals(Arrays.copyOf(data, 80), read);
        assertEquals(80, input.getPosition());
        byte[] next = new byte[3];
        assertEquals(3, input.read(next, 0, 3));
        assertArrayEquals(Arrays.copyOfRange(data, 80, 83), next);
    }

    @Test
    public void skipPastTheBufferReadsTheRestFromTheSource() throws Exception {
        byte[] data = data(20000);
        BufferingExtractorInput input = new BufferingExtractorInput(source(data, 0, 1000), 0, 20000);
        input.peekFully(new byte[100], 0, 100, false);
        // The 100 peeked bytes are skipped out of the buffer, and the remaining 9900 are pulled
        // from the source.
        input.skip(10000);
        assertEquals(10000, input.getPosition());
        byte[] read = new byte[4];
        input.readFully(read, 0, 4);
        assertArrayEquals(Arrays.copyOfRange(data, 10000, 10004), read);
    }

    @Test
    public void endOfInputGivesFalseOrEOFException() throws Exception {
        byte[] data = data(10);
        BufferingExtractorInput input = new BufferingExtractorInput(source(data, 0, 4), 0, 10);
        input.readFully(new byte[10], 0, 10);
        // All 10 bytes are consumed, so the optional calls return false and read returns -1. The
        // calls that must deliver throw EOFException.
        assertFalse(input.peekFully(new byte[1], 0, 1, true));
        assertFalse(input.readOptionally(new byte[1], 0, 1, true));
        assertEquals(-1, input.read(new byte[1], 0, 1));
        assertThrows(EOFException.class, () -> input.readFully(new byte[1], 0, 1));
        assertThrows(EOFException.class, () -> input.skip(1));

        // Some bytes arrive and then the input ends: allowed end of input still throws.
        BufferingExtractorInput partial = new BufferingExtractorInput(source(data, 0, 4), 0, 10);
        // Allowing end of input only covers an end that comes before any byte. Here 10 of the 20
        // requested bytes arrive, so the call throws.
        assertThrows(EOFException.class, () -> partial.peekFully(new byte[20], 0, 20, true));
    }

    @Test
    public void interruptStopsTheNextSourceRead() {
        BufferingExtractorInput input = new BufferingExtractorInput(source(data(10), 0, 4), 0, 10);
        Thread.currentThread().interrupt();
        // The interrupt flag set just before makes the next source read throw
        // InterruptedIOException.
        assertThrows(InterruptedIOException.class, () -> input.read(new byte[1], 0, 1));
    }

    @Test
    public void bufferGrowsForLongPeeksAndShrinksWhenMostlyRead() throws Exception {
        byte[] data = data(700000);
        BufferingExtractorInput input = new BufferingExtractorInput(source(data, 0, 50000), 0, 700000);
        byte[] peeked = new byte[700000];
        input.peekFully(peeked, 0, 700000, false);
        // Peeking 700000 bytes grows the buffer to the peek length plus a 65536-byte margin.
        assertEquals(700000 + 65536, input.buffer.length);
        assertArrayEquals(data, peeked);
        input.readFully(new byte[699900], 0, 699900);
        // Once 699900 bytes are read, the 100 bytes still buffered are kept in a buffer shrunk to
        // 100 + 65536 bytes.
        assertEquals(100 + 65536, input.buffer.length);
        byte[] rest = new byte[100];
        input.readFully(rest, 0, 100);
        assertArrayEquals(Arrays.copyOfRange(data, 699900, 700000), rest);
    }
}
