// Stand-in for ExoPlayer's player internals: c is its analytics collector.
package com.google.android.exoplayer2;

import analytics.PlaybackAnalytics;

public class h1_2 {
    public final PlaybackAnalytics c;

    public h1_2(PlaybackAnalytics c) {
        this.c = c;
    }
}
