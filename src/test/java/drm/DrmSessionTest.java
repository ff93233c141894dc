/*
 * Covers two session paths: a session built around a fixed error, and the listener that forwards
 * platform DRM events to the session manager's handler. The event test posts through the main
 * looper and then idles it, so delivery is checked without real threads.
 */
package drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaDrm;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dispatch.DispatchCallback;

@RunWith(RobolectricTestRunner.class)
public class DrmSessionTest {

    @Test
    public void errorSessionReportsItsErrorAndErrorState() {
        DrmSession$DrmSessionException error =
                new DrmSession$DrmSessionException(new IllegalStateException("no keys"), 6004);
        DrmSessionHandle session = new ErrorDrmSession(error);
        // Acquire and release accept null and leave the stored error in place, as the asserts
        // below show.
        session.acquire(null);
        session.release(null);
        assertSame(error, session.getError());
        // The error session reports state 1 and is never open.
        assertEquals(1, session.getState());
        assertFalse(session.isOpen());
    }

    @Test
    public void eventReachesTheSessionManagersHandler() {
        List<Message> received = new ArrayList<>();
        SessionManager manager = new SessionManager();
        // The handler copies each message with Message.obtain because the looper recycles the
        // original once dispatch returns.
        manager.eventHandler = new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg)));
        byte[] sessionId = {7, 8};
        new DrmEventListener(new MediaDrmWrapper(null), new DispatchCallback(manager))
                .onEvent(null, sessionId, MediaDrm.EVENT_KEY_REQUIRED, 0, new byte[]{1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(MediaDrm.EVENT_KEY_REQUIRED, received.get(0).what);
        // The session id reaches the handler as the same array object, and the event type arrives
        // as what.
        assertSame(sessionId, received.get(0).obj);
    }
}
