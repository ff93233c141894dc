// Stand-in for Glide's BitmapResource: a bitmap and the pool it belongs to.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;
import com.bumptech.glide.load.engine.x_2;

public class d_2 implements x_2<Bitmap> {
    public final Bitmap bitmap;
    public final a_2 pool;

    public d_2(Bitmap bitmap, a_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
