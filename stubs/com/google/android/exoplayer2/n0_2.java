// Stand-in for ExoPlayer's Format: the values copied from a Format.Builder.
package com.google.android.exoplayer2;

import java.util.List;

public final class n0_2 {
    public final String a;
    public final String c;
    public final int d;
    public final String l;
    public final List<byte[]> n;
    public final int D;

    public n0_2(m0_2 builder) {
        a = builder.a;
        c = builder.c;
        d = builder.d;
        l = builder.k;
        n = builder.m;
        D = builder.C;
    }
}
