/*
 * Keeps the given buffer itself, so its position is shared with the caller.
 */
package gif;

import java.nio.ByteBuffer;

/**
 * Decodes a GIF; data holds the file's bytes.
 */
public class GifDecoder {
    public final ByteBuffer data;

    public GifDecoder(ByteBuffer data) {
        this.data = data;
    }
}
