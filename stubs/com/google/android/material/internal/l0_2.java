// Stand-in for Material's ViewUtils.RelativePadding (obfuscated name l0_2): start, top, end, bottom.
package com.google.android.material.internal;

public class l0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
