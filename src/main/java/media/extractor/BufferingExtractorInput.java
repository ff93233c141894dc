/*
 * Wraps a data source as an extractor input with a growable peek buffer. Buffered bytes sit from
 * index 0 up to bufferLength, readPosition is the peek cursor, and position is the stream offset
 * of index 0, so the peek position is their sum. Reads and skips first consume buffered bytes from
 * the front through trimBuffer, which also rewinds the cursor, then go straight to the source.
 * Peeks append source data after the cursor through ensureBuffered. Every source read passes
 * through readFromSource.
 */
package media.extractor;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import na.a0_2;

public final class BufferingExtractorInput implements ExtractorInput {
    static {
        ExoPlayerLibraryInfo.registerModule("goog.exo.extractor");
    }

    public int bufferLength;
    public byte[] buffer;
    public final ma.h_2 dataSource;
    public final byte[] scratch;
    public final long streamLength;
    /**
     * Stream offset of buffer[0]; the read and skip methods advance it, while peeks do not.
     */
    public long position;
    public int readPosition;

    public BufferingExtractorInput(ma.h_2 dataSource, long initialPosition, long streamLength) {
        this.dataSource = dataSource;
        this.position = initialPosition;
        this.streamLength = streamLength;
        this.buffer = new byte[65536];
        this.scratch = new byte[4096];
    }

    /**
     * Makes length more bytes available after the peek cursor and moves the cursor past them,
     * counting bytes already buffered beyond the cursor first. For example, cursor 10,
     * bufferLength 30 and length 50 read the remaining 30 from the source. Returns false only when
     * nothing lies beyond the cursor, the source is at its end and allowEndOfInput is set.
     */
    public boolean ensureBuffered(int length, boolean allowEndOfInput) throws IOException {
        ensureCapacity(length);
        int bytesRead;
        for (bytesRead = this.bufferLength - this.readPosition; bytesRead < length; ) {
            bytesRead = readFromSource(this.buffer, this.readPosition, length, bytesRead, allowEndOfInput);
            if (bytesRead == -1) {
                return false;
            }
            this.bufferLength = this.readPosition + bytesRead;
        }
        this.readPosition += length;
        return true;
    }

    /**
     * When cursor plus length exceeds capacity, the buffer is grown by copying, so its contents
     * and indices are kept.
     */
    public void ensureCapacity(int length) {
        int requiredLength = this.readPosition + length;
        byte[] buffer = this.buffer;
        if (requiredLength > buffer.length) {
            int newSize = a0_2.j(buffer.length * 2, requiredLength + 65536, requiredLength + 524288);
            this.buffer = Arrays.copyOf(this.buffer, newSize);
        }
    }

    /**
     * Reads once into target at offset + initialOffset, asking for length - initialOffset bytes,
     * and returns the running total: initialOffset 10, length 100 and 30 bytes read give 40. End
     * of input returns -1 only when nothing was read yet and allowEndOfInput is set; otherwise it
     * throws EOFException.
     */
    public int readFromSource(byte[] target, int offset, int length, int initialOffset, boolean allowEndOfInput) throws IOException {
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int bytesRead = dataSource.read(target, offset + initialOffset, length - initialOffset);
        if (bytesRead == -1) {
            if (initialOffset == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return initialOffset + bytesRead;
    }

    /**
     * Returns at most maxLength peeked bytes, filling from the source only when nothing is
     * buffered.
     */
    public int readInternal(int targetOffset, int maxLength, byte[] target) throws IOException {
        ensureCapacity(maxLength);
        int availableInBuffer = this.bufferLength - this.readPosition;
        if (availableInBuffer == 0) {
            int readFromSourceCount = readFromSource(this.buffer, this.readPosition, maxLength, 0, true);
            if (readFromSourceCount == -1) {
                return -1;
            }
            this.bufferLength += readFromSourceCount;
            availableInBuffer = readFromSourceCount;
        } else {
            availableInBuffer = Math.min(maxLength, availableInBuffer);
        }
        System.arraycopy(this.buffer, this.readPosition, target, targetOffset, availableInBuffer);
        this.readPosition += availableInBuffer;
        return availableInBuffer;
    }

    /**
     * Drops the first flushLength bytes, moves the rest to index 0 and rewinds the peek cursor.
     * The array shrinks only when more than 512 KiB would stay unused: capacity 1,048,576 with
     * 100,000 bytes left gives a new 165,536-byte array.
     */
    public void trimBuffer(int flushLength) {
        int remainingBufferLength = this.bufferLength - flushLength;
        this.bufferLength = remainingBufferLength;
        this.readPosition = 0;
        byte[] oldBuffer = this.buffer;
        byte[] trimmedBuffer = oldBuffer;
        if (remainingBufferLength < oldBuffer.length - 524288) {
            trimmedBuffer = new byte[remainingBufferLength + 65536];
        }
        System.arraycopy(oldBuffer, flushLength, trimmedBuffer, 0, this.bufferLength);
        this.buffer = trimmedBuffer;
    }

    @Override
    public void readBytesAt(int offset, int length, byte[] target) throws IOException {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean readOptionally(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int totalRead;
        int available = this.bufferLength;
        // Buffered bytes are taken from index 0, the read position, not from the peek cursor. The
        // rest comes straight from the source into target.
        if (available == 0) {
            totalRead = 0;
        } else {
            totalRead = Math.min(available, length);
            System.arraycopy(this.buffer, 0, target, offset, totalRead);
            trimBuffer(totalRead);
        }
        int bytesRead = totalRead;
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
            totalRead = bytesRead;
        }
        if (totalRead != -1) {
            this.position += totalRead;
        }
        // Returns false only when nothing was buffered and the source was already at its end with
        // allowEndOfInput set.
        return totalRead != -1;
    }

    @Override
    public long getPeekPosition() {
        return this.position + this.readPosition;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!ensureBuffered(length, allowEndOfInput)) {
            return false;
        }
        // The bytes just made available end at the new cursor, so they start length bytes before
        // it.
        System.arraycopy(this.buffer, this.readPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void resetPeekPosition() {
        this.readPosition = 0;
    }

    @Override
    public void skip(int length) throws IOException {
        int skipped = Math.min(this.bufferLength, length);
        trimBuffer(skipped);
        int totalSkipped = skipped;
        // The negative offset makes each read land at the start of the scratch buffer.
        while (skipped < length && skipped != -1) {
            // Each pass reads at most min(length - skipped, 4096) bytes. Because allowEndOfInput
            // is false, end of input throws EOFException.
            skipped = readFromSource(this.scratch, -totalSkipped, Math.min(length, this.scratch.length + skipped), skipped, false);
            totalSkipped = skipped;
        }
        if (totalSkipped != -1) {
            this.position += totalSkipped;
        }
    }

    @Override
    public void skipFully(int length) throws IOException {
        // Only advances the peek cursor, buffering as needed; position is unchanged, and end of
        // input throws EOFException.
        ensureBuffered(length, false);
    }

    @Override
    public long getLength() {
        return this.streamLength;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int available = this.bufferLength;
        int bytesRead = available;
        if (available != 0) {
            bytesRead = Math.min(available, length);
            System.arraycopy(this.buffer, 0, target, offset, bytesRead);
            trimBuffer(bytesRead);
        }
        // The source is read once, and only when nothing was buffered, so a call can return fewer
        // than length bytes.
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        // Passes false, so end of input throws EOFException instead of being reported.
        readOptionally(target, offset, length, false);
    }
}
