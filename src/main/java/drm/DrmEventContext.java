/*
 * Carries a window index and a media period key together as the subject of one DRM event; both are
 * fixed at construction.
 */
package drm;

import media.MediaPeriodKey;

/**
 * The window and period a DRM event is about (TaskRunnable kind 19 hands them on).
 */
public final class DrmEventContext {
    public final int windowIndex;
    public final MediaPeriodKey periodKey;

    public DrmEventContext(int windowIndex, MediaPeriodKey periodKey) {
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }
}
