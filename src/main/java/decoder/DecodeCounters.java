/*
 * Two mutable counters, for dropped and skipped buffers, both starting at zero.
 */
package decoder;

/**
 * A decoder's buffer counts.
 */
public class DecodeCounters {
    public int droppedBuffers;
    public int skippedBuffers;
}
