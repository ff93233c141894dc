/*
 * Holds the codec info, media format, output surface and crypto that a codec adapter factory is
 * given.
 */
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a codec adapter is configured with: the codec, the format, the output surface and the
 * crypto (both may be null).
 */
public final class CodecConfig {
    public final MediaCodecInfo codecInfo;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;

    /**
     * Values are stored as given, with no checks. A null surface leaves MediaCodec output in
     * buffers rather than on a surface.
     */
    public CodecConfig(MediaCodecInfo codecInfo, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
    }
}
