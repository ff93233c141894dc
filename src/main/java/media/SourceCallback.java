/*
 * Two event hooks, upstream and downstream, each told the window index, the period key and the
 * media info.
 */
package media;

/**
 * Hears a media source's events for a window and period.
 */
public interface SourceCallback {
    void onUpstreamEvent(int windowIndex, MediaPeriodKey periodKey, MediaInfo mediaInfo);

    void onDownstreamEvent(int windowIndex, MediaPeriodKey periodKey, MediaInfo mediaInfo);
}
