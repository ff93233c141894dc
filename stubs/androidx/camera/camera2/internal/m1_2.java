// Stand-in for ExoPlayer's media-period queue tracker (under a shrunk name): the queue (b), the
// playing (d), reading (f) and loading (e) periods and the timeline they were last checked against.
package androidx.camera.camera2.internal;

import com.google.android.exoplayer2.j2_2;
import com.google.android.exoplayer2.y1_2;
import com.google.common.collect.ImmutableList;

import media.MediaPeriodKey;

public class m1_2 {
    public final j2_2 a = new j2_2();
    public Object b = ImmutableList.of();
    public Object d;
    public Object e;
    public Object f;
    public Object timeline;

    /**
     * The queued period that the player plays now: the first whose window sequence number is the
     * player's current window, else the loading period.
     */
    public static MediaPeriodKey c(y1_2 player, ImmutableList queue, MediaPeriodKey loading, j2_2 period) {
        period.windowIndex = player.currentWindowIndex();
        for (Object item : queue) {
            MediaPeriodKey key = (MediaPeriodKey) item;
            if (key.windowSequenceNumber == period.windowIndex) {
                return key;
            }
        }
        return loading;
    }

    /** Remembers the timeline the queue was last updated against. */
    public void i(Object timeline) {
        this.timeline = timeline;
    }
}
