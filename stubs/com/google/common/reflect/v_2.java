// Stand-in for Guava's shrunk reflection flag holder (v_2): whether an unchanged type variable is reused.
package com.google.common.reflect;

public final class v_2 {
    public static boolean a = true;

    private v_2() {
    }
}
