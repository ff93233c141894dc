/*
 * Immutable record passed to SourceCallback with each event, holding the data and track type codes
 * and the start and end media times.
 */
package media;

/**
 * What a media source loaded: the data and track types and the media time span.
 */
public class MediaInfo {
    public final int dataType;
    public final int trackType;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaInfo(int dataType, int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
