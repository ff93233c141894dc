/*
 * Messages posted to eventHandler, such as MSG_DRM_ERROR, run on that handler's looper thread; the
 * field stays null until something sets it.
 */
package drm;

import android.os.Handler;

/**
 * The DRM session manager: MediaDrm events reach it through eventHandler.
 */
public class SessionManager {
    /** The message what of a session error relayed by DrmEventListener.onDrmError; obj is the error. */
    public static final int MSG_DRM_ERROR = 0;

    public Handler eventHandler;
}
