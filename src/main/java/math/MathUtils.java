/*
 * Static helper that clamps a long into [min, max]; clamp(15, 0, 10) gives 10, and when min
 * exceeds max the result is min.
 */
package math;

/**
 * Number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }
}
