/*
 * Immutable key pairing a period uid with a window sequence number; it defines no equals or
 * hashCode, so two keys compare by identity.
 */
package media;

/**
 * Identifies a media period: the period's uid and the window it plays in.
 */
public class MediaPeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
