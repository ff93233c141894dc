package drm;

/** Receives a DRM session's events for one user of the session (acquire/release pair). */
public interface DrmEventDispatcher {
}
