// Stand-in for ExoPlayer's Timeline.Period scratch object.
package com.google.android.exoplayer2;

public class j2_2 {
    public int windowIndex;
}
