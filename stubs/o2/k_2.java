// Stand-in for ExoPlayer's TS payload reader factory: its flags and closed-caption formats.
package o2;

import java.util.List;

public final class k_2 {
    public final int flags;
    public final List closedCaptionFormats;

    public k_2(int flags, List closedCaptionFormats) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
