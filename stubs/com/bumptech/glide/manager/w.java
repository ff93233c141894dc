// Stand-in for a three-slot holder (obfuscated name w): flag b and the parts c and d.
package com.bumptech.glide.manager;

public class w {
    public final boolean b;
    public final Object c;
    public final Object d;

    public w(boolean b, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
