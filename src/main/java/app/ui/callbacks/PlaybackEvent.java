/*
 * Adds the timeline and the media period to the PlaybackEventTime it extends; both are stored as
 * given and are final.
 */
package app.ui.callbacks;

import playback.PlaybackEventTime;

/** A playback event: the timeline it happened in and its media period (null when none). */
public class PlaybackEvent extends PlaybackEventTime {
    public final Object timeline;
    public final Object mediaPeriodId;

    public PlaybackEvent(Object timeline, Object mediaPeriodId) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
    }
}
