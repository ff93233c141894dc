// Stand-in for ExoPlayer's assertions: the state check the extractor seeker calls.
package na;

public final class a_2 {
    /** Returns value, or throws IllegalStateException when it is null. */
    public static <T> T n(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
