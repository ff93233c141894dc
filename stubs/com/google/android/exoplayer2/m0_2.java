// Stand-in for ExoPlayer's Format.Builder: the fields a caption track sets.
package com.google.android.exoplayer2;

import java.util.List;

public final class m0_2 {
    public String a;
    public String c;
    public int d;
    public String k;
    public List<byte[]> m;
    public int C = -1;
}
