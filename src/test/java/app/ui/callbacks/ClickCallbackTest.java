/*
 * Checks both forms of ClickCallback. In the first form, a callback built from a PlaybackEvent and
 * a MediaLoadData is invoked on a PlaybackMetricsListener. It should park the loaded format in a
 * pending slot chosen by track type, tagged with a session id taken from the event. In the second
 * form, a callback built from a MixedMessageAdapter and mixed message content handles a child tap
 * by starting a preview screen. The record helper builds and invokes one callback per call and
 * hands back the listener it was given, so repeated calls pile state onto one listener.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.n0_2;
import com.xinbida.wukongim.msgmodel.WKMixedMessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.List;

import adapter.MixedMessageAdapter;
import source.MediaLoadData;

@RunWith(RobolectricTestRunner.class)
public class ClickCallbackTest {
    /**
     * One shared format object, so assertSame can prove the listener keeps the very instance that
     * was loaded rather than a copy.
     */
    private final n0_2 format = new n0_2(new m0_2());

    /**
     * Each call sends one load with selection reason 2 for the given track type, then returns the
     * listener so later calls can check what earlier ones left there.
     */
    private PlaybackMetricsListener record(Object timeline, Object period, int trackType,
                                           PlaybackMetricsListener listener) {
        new ClickCallback(0, new PlaybackEvent(timeline, period), new MediaLoadData(trackType, format, 2))
                .invoke(listener);
        return listener;
    }

    @Test
    public void loadedFormatsWaitByTrackTypeUnderTheirSession() {
        Object timeline = new Object();
        PlaybackMetricsListener listener = record(timeline, "p1", 0, new PlaybackMetricsListener());
        // Track type 0 fills the video slot with the format and reason exactly as loaded.
        assertSame(format, listener.pendingVideoFormat.format);
        assertEquals(2, listener.pendingVideoFormat.selectionReason);
        // Kept so later loads can show whether they land in the same session.
        String session = listener.pendingVideoFormat.sessionId;

        // Same timeline object and same period give the same session id, here in the audio slot
        // through track type 1.
        record(timeline, "p1", 1, listener);
        assertEquals(session, listener.pendingAudioFormat.sessionId);
        // A new timeline object with the same period yields a different session, so the id depends
        // on the timeline's identity and not only on the period; type 3 fills the text slot.
        record(new Object(), "p1", 3, listener);
        assertNotEquals(session, listener.pendingTextFormat.sessionId);

        // Track type 2 also fills the video slot.
        PlaybackMetricsListener other = record(timeline, "p1", 2, new PlaybackMetricsListener());
        assertSame(format, other.pendingVideoFormat.format);
        // Track type 5 lands in neither the audio nor the text slot, which both stay null.
        record(timeline, "p1", 5, other);
        assertNull(other.pendingAudioFormat);
        assertNull(other.pendingTextFormat);

        // With a null period nothing is recorded at all.
        PlaybackMetricsListener noPeriod = record(timeline, null, 0, new PlaybackMetricsListener());
        assertNull(noPeriod.pendingVideoFormat);
    }

    @Test
    public void mixedPreviewOpensAtTheTappedItemPastAVideoWithoutPlayUrl() {
        WKMixedMessageContent.Item video = new WKMixedMessageContent.Item();
        video.mediaType = "video";
        video.coverUrl = "http://host/cover.jpg";
        WKMixedMessageContent.Item image = new WKMixedMessageContent.Item();
        image.url = "http://host/image.jpg";
        WKMixedMessageContent content = new WKMixedMessageContent();
        content.content = new WKMixedMessageContent.Body();
        content.content.items = List.of(video, image);
        // The activity is only created, not set up, which is enough for its shadow to record the
        // activity it starts.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        MixedMessageAdapter adapter = new MixedMessageAdapter(app);
        // Position 1 is the image; the item before it is a video with a cover but no play url.
        new ClickCallback(0, adapter, content).onItemChildClick(adapter, new View(app), 1);
        Intent preview = shadowOf(app).getNextStartedActivity();
        // The started position must index the image within the paths list, whether the video
        // before it was dropped (position 0) or kept (position 1).
        assertEquals("http://host/image.jpg", preview.getStringArrayListExtra("paths").get(preview.getIntExtra("position", -1)));
    }
}
