// Stand-in for androidx.core's Preconditions.
package androidx.core.util;

public final class e {
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
