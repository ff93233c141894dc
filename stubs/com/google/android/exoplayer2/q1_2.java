// Stand-in for ExoPlayer's player event target: h is its analytics collector.
package com.google.android.exoplayer2;

import analytics.PlaybackAnalytics;

public class q1_2 {
    public final PlaybackAnalytics h;

    public q1_2(PlaybackAnalytics h) {
        this.h = h;
    }
}
