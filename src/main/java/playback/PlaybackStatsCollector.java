/*
 * Keeps the latest load type, error and buffer counts in public fields and declares no methods of
 * its own.
 */
package playback;

import com.google.android.exoplayer2.PlaybackException;

/**
 * Collects playback statistics from the events it is handed.
 */
public class PlaybackStatsCollector implements PlaybackListener {
    public int lastLoadType;
    public PlaybackException playbackError;
    public int droppedBuffers;
    public int skippedBuffers;
}
