// Stand-in for Glide's animated image resource: the decoded drawable, started when used.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.x_2;

public class b0_2 implements x_2<Drawable> {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public b0_2(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Drawable get() {
        return drawable;
    }
}
