// Stand-in for ExoPlayer's DrmSession.DrmSessionException: a DRM failure with its error code.
package com.google.android.exoplayer2.drm;

import java.io.IOException;

public class DrmSession$DrmSessionException extends IOException {
    public final int errorCode;

    public DrmSession$DrmSessionException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
