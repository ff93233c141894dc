// Stand-in for Glide's BitmapPool: the pool a bitmap resource returns its bitmap to.
package com.bumptech.glide.load.engine.bitmap_recycle;

public class a_2 {
}
