// Stand-in for ExoPlayer's timestamp adjuster: holds the timestamp the first sample is shifted to.
package na;

public final class y {
    public final long firstSampleTimestampUs;

    public y(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
