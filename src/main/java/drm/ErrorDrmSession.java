/*
 * Represents a DRM session that has already failed: it stores the given exception and returns it
 * from getError, reports state 1, is never open, has no crypto config and needs no secure decoder.
 */
package drm;

import com.google.android.exoplayer2.drm.DrmSession$DrmSessionException;

import java.util.UUID;

import crypto.CryptoSettings;

public final class ErrorDrmSession implements DrmSessionHandle {
    public final DrmSession$DrmSessionException exception;

    public ErrorDrmSession(DrmSession$DrmSessionException exception) {
        this.exception = exception;
    }

    @Override
    public final void acquire(DrmEventDispatcher eventDispatcher) {
    }

    @Override
    public final CryptoSettings getCryptoConfig() {
        return null;
    }

    @Override
    public final DrmSession$DrmSessionException getError() {
        return this.exception;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final UUID getUuid() {
        return com.google.android.exoplayer2.g_2.a;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final void release(DrmEventDispatcher eventDispatcher) {
    }

    @Override
    public final boolean requiresSecureDecoder(String mimeType) {
        return false;
    }
}
