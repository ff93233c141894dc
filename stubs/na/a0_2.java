// Stand-in for ExoPlayer's util: the value helpers the extractor input calls.
package na;

public final class a0_2 {
    /** Constrains value to [min, max]. */
    public static int j(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
