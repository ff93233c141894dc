/*
 * Bundles one format-change report into final fields set once by the constructor; selectionReason
 * and kind are plain int codes passed through unchecked.
 */
package playback;

import com.google.android.exoplayer2.n0_2;

/** A format change to report: the format, why it was selected, its session and the event kind. */
public class FormatUpdate {
    public final n0_2 format;
    public final int selectionReason;
    public final String sessionId;
    public final int kind;

    public FormatUpdate(n0_2 format, int selectionReason, String sessionId, int kind) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
