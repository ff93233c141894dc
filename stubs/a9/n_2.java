// Stand-in for ExoPlayer's fragmented MP4 extractor (parser not rebuilt).
package a9;

/**
 * Only keeps its constructor arguments; unlike ExoPlayer's FragmentedMp4Extractor, it parses
 * nothing.
 */
public final class n_2 extends com.google.android.exoplayer2.extractor.ContainerExtractor {
    public final int flags;
    public final na.y timestampAdjuster;
    public final Object sideloadedTrack;
    public final java.util.List closedCaptionFormats;
    public final Object additionalEmsgTrackOutput;

    public n_2(int flags, na.y timestampAdjuster, Object sideloadedTrack, java.util.List closedCaptionFormats, Object additionalEmsgTrackOutput) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.closedCaptionFormats = closedCaptionFormats;
        this.additionalEmsgTrackOutput = additionalEmsgTrackOutput;
    }
}
