/*
 * A DRM session seen by its users: acquire and release, each given the user's event dispatcher,
 * bracket one use, and the getters report its state, error, scheme UUID and crypto settings.
 */
package drm;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;

import java.util.UUID;

import crypto.CryptoSettings;

/** A DRM session as its users see it. */
public interface DrmSessionHandle {
    void acquire(DrmEventDispatcher eventDispatcher);

    CryptoSettings getCryptoConfig();

    DrmSession$DrmSessionException getError();

    int getState();

    UUID getUuid();

    boolean isOpen();

    void release(DrmEventDispatcher eventDispatcher);

    boolean requiresSecureDecoder(String mimeType);
}
