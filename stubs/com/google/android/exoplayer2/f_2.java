// Stand-in for ExoPlayer's Bundleable: an object that can be rebuilt from a Bundle.
package com.google.android.exoplayer2;

public interface f_2 {
}
