// Stand-in for ExoPlayer's constants class (obfuscated name g_2).
package com.google.android.exoplayer2;

import java.util.UUID;

public final class g_2 {
    /** The nil UUID, for a DRM scheme that is not known. */
    public static final UUID a = new UUID(0L, 0L);
}
