// Stand-in for androidx.core's Preconditions.
package androidx.core.util;

public final class e {
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Checks an argument: an IllegalArgumentException with the message when it does not hold. */
    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Checks that a value is not negative, and gives it back. */
    public static int d(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /** Checks a state: an IllegalStateException with the message when it does not hold. */
    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
