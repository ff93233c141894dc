/*
 * Owns one session manager for its lifetime; each pending format field starts null and holds an
 * unreported update for its track type.
 */
package app.ui.callbacks;

import playback.FormatUpdate;

/** Collects playback metrics: the formats waiting to be reported per track type. */
public class PlaybackMetricsListener implements PlaybackListener {
    public final PlaybackSessionManager sessionManager = new PlaybackSessionManager();
    public FormatUpdate pendingVideoFormat;
    public FormatUpdate pendingAudioFormat;
    public FormatUpdate pendingTextFormat;
}
