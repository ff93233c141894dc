// Stand-in for ExoPlayer's Bundleable.Creator: rebuilds an object from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface e {
    f_2 c(Bundle bundle);
}
