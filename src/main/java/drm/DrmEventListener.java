/*
 * Forwards MediaDrm events and session errors to the eventHandler of the SessionManager held in
 * handlerHolder.target, so they are processed on that handler's thread rather than the caller's.
 */
package drm;

import android.media.MediaDrm;
import android.os.Handler;

import dispatch.DispatchCallback;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final DispatchCallback handlerHolder;
    public final MediaDrmWrapper owner;

    public DrmEventListener(MediaDrmWrapper owner, DispatchCallback handlerHolder) {
        this.owner = owner;
        this.handlerHolder = handlerHolder;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        // getClass() makes a missing handler throw NullPointerException before any message is
        // built; the event code becomes what and the session id becomes obj.
        Handler handler = ((SessionManager) this.handlerHolder.target).eventHandler;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }

    /**
     * Relays a DRM session error to the same handler: what is MSG_DRM_ERROR, arg1 the window
     * index and obj the error.
     */
    public final void onDrmError(int windowIndex, media.MediaPeriodKey periodKey, Exception error) {
        ((SessionManager) this.handlerHolder.target).eventHandler.obtainMessage(SessionManager.MSG_DRM_ERROR, windowIndex, 0, error).sendToTarget();
    }
}
