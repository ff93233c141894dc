/*
 * Holds the decoder it reads frames from, fixed at construction.
 */
package gif;

/**
 * Loads a GIF's frames with its decoder.
 */
public class GifFrames {
    public final GifDecoder decoder;

    public GifFrames(GifDecoder decoder) {
        this.decoder = decoder;
    }
}
