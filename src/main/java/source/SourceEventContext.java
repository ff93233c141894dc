/*
 * Immutable pair of a window index and a period key, fixed at construction.
 */
package source;

import media.MediaPeriodKey;

/**
 * The window and period a media source's events are about (TaskRunnable kind 18 hands them on).
 */
public final class SourceEventContext {
    public final int windowIndex;
    public final MediaPeriodKey periodKey;

    public SourceEventContext(int windowIndex, MediaPeriodKey periodKey) {
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }
}
