/*
 * Keeps a player and its period tracker, and records each session error in a shared list while
 * also logging it.
 */
package analytics;

import androidx.camera.camera2.internal.m1_2;

import com.google.android.exoplayer2.y1_2;

import java.util.ArrayList;
import java.util.List;

import media.MediaPeriodKey;

/**
 * Collects a player's analytics: the period queue it tracks and the session errors it saw.
 */
public final class PlaybackAnalytics {
    public final y1_2 player;
    public final m1_2 periodTracker;
    /**
     * Written under the list's own lock; readers should hold that same lock for a consistent view.
     */
    public final List<Exception> sessionErrors = new ArrayList<>();

    public PlaybackAnalytics(y1_2 player, m1_2 periodTracker) {
        this.player = player;
        this.periodTracker = periodTracker;
    }

    /**
     * The window index appears only in the log text. The error is both stored and logged with its
     * stack trace.
     */
    public void onSessionError(Integer windowIndex, MediaPeriodKey periodKey, Exception error) {
        synchronized (sessionErrors) {
            sessionErrors.add(error);
        }
        // Logging happens after the lock is released, so the list is not held during the write.
        android.util.Log.e("PlaybackAnalytics", "session error in window " + windowIndex, error);
    }
}
