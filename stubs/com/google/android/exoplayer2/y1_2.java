// Stand-in for ExoPlayer's Player: the timeline and the window being played.
package com.google.android.exoplayer2;

public interface y1_2 {
    Object y1();

    int currentWindowIndex();
}
