/*
 * Writes a byte buffer to a file through a file channel.
 */
package cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Byte buffer helpers.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    /** Writes the buffer's bytes from its position to its limit into the file, replacing it. */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        // The position is reset to zero first, so the bytes from index 0 up to the limit are
        // written. Afterwards the position equals the limit.
        buffer.position(0);
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            // One channel write may take fewer bytes than remain, so it repeats until none are
            // left.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }
    }
}
