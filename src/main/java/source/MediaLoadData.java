/*
 * Immutable holder of a load's track type, untyped format and selection reason, all fixed at
 * construction.
 */
package source;

/** What a media load carries: its track type (0 default, 1 audio, 2 video, 3 text), format and selection reason. */
public class MediaLoadData {
    public final int trackType;
    public final Object format;
    public final int selectionReason;

    public MediaLoadData(int trackType, Object format, int selectionReason) {
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
    }
}
