// Stand-in for Glide's request manager (obfuscated name o_2); a is its Context.
package com.bumptech.glide.manager;

import android.content.Context;

public class o_2 {
    public final Context a;

    public o_2(Context context) {
        this.a = context;
    }
}
