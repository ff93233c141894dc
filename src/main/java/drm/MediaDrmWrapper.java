/*
 * Holds one platform MediaDrm in a final field so listeners can reach it.
 */
package drm;

import android.media.MediaDrm;

/**
 * Wraps the platform MediaDrm that DrmEventListener listens to.
 */
public final class MediaDrmWrapper {
    public final MediaDrm mediaDrm;

    public MediaDrmWrapper(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }
}
