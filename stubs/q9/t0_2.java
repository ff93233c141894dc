// Stand-in for ExoPlayer's SequenceableLoader: a track loader that reports and advances its loading.
package q9;

public interface t0_2 {
    /** The buffered position in microseconds, or Long.MIN_VALUE when the track has ended. */
    long I();

    /** Re-evaluates the buffer for the position. */
    void L(long positionUs);

    /** Whether the loader is loading now. */
    boolean b();

    /** The position the next load starts at, or Long.MIN_VALUE when nothing is left to load. */
    long j();

    /** Loads on up to the position; true if anything was loaded. */
    boolean v(long positionUs);
}
