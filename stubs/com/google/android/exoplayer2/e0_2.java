// Stand-in for ExoPlayer's player implementation: keeps the current timeline and window.
package com.google.android.exoplayer2;

public class e0_2 implements y1_2 {
    public Object timeline;
    public int windowIndex;

    @Override
    public Object y1() {
        return timeline;
    }

    @Override
    public int currentWindowIndex() {
        return windowIndex;
    }
}
