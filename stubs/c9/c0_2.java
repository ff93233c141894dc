// Stand-in for ExoPlayer's MPEG-TS extractor (parser not rebuilt).
package c9;

/**
 * Keeps its arguments, but unlike ExoPlayer's extractors parses nothing; reading comes from
 * ContainerExtractor.
 */
public final class c0_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
    public final int mode;
    public final na.y timestampAdjuster;
    public final o2.k_2 payloadReaderFactory;

    public c0_2(int mode, na.y timestampAdjuster, o2.k_2 payloadReaderFactory) {
        this.mode = mode;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
    }
}
