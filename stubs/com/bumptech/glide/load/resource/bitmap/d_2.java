// Stand-in for Glide's BitmapResource: a bitmap and the pool it belongs to, or the resources it is drawn with.
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.a_2;
import com.bumptech.glide.load.engine.x_2;

public class d_2 implements x_2<Bitmap> {
    public final Bitmap bitmap;
    public final a_2 pool;

    public final Resources resources;

    public d_2(Bitmap bitmap, a_2 pool) {
        // No null checks here, unlike Glide's BitmapResource, which throws on a null bitmap or
        // pool.
        this.bitmap = bitmap;
        this.pool = pool;
        this.resources = null;
    }

    /** The bitmap of another resource, to be drawn with the resources. */
    public d_2(Resources resources, x_2<?> source) {
        this.bitmap = (Bitmap) source.get();
        this.pool = null;
        this.resources = resources;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
