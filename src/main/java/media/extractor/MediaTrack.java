/*
 * Immutable pair of sample count and sample rate; 88200 samples at 44100 per second, for example,
 * span 2 seconds.
 */
package media.extractor;

/**
 * A track's sample count and its sample rate in samples per second.
 */
public final class MediaTrack {
    public final long sampleCount;
    public final long sampleRate;

    public MediaTrack(long sampleCount, long sampleRate) {
        this.sampleCount = sampleCount;
        this.sampleRate = sampleRate;
    }
}
