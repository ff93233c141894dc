/*
 * State of one narrowing seek: the floor and ceiling close in as probes report, and create picks
 * the next byte to probe by linear interpolation between them.
 */
package media.extractor;

/**
 * A running search for targetTime: searchTarget is that time mapped to stream timestamps, and the
 * floor and ceiling are the known timestamps either side of it with their byte positions.
 */
public final class PendingSearch {
    public final long targetTime;
    public final long searchTarget;
    public long floorTime;
    public long ceilingTime;
    public long floorPosition;
    public long ceilingPosition;
    public long nextSearchPosition;
    /** Bytes each probe backs off toward the floor, so a forward read meets the target's frame. */
    public long stepSize;

    public PendingSearch(long targetTime, long searchTarget, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition) {
        this.targetTime = targetTime;
        this.searchTarget = searchTarget;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        // stepSize is still 0 at this point, so the first probe is the plain interpolated
        // position.
        this.nextSearchPosition = create(searchTarget, floorTime, ceilingTime, floorPosition, ceilingPosition, stepSize);
    }

    /**
     * Interpolates the target's byte position between the bounds, assuming bytes grow evenly
     * with time, and keeps it inside [floorPosition, ceilingPosition).
     */
    public static long create(long searchTarget, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long stepSize) {
        // With at most one byte or one time unit between the bounds there is nothing to
        // interpolate, so the floor itself is probed.
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        // Example: target 250 between times 0 and 1000 and bytes 0 and 10000 gives 250 × 10 =
        // 2500.
        long offset = (long) ((searchTarget - floorTime) * ((double) (ceilingPosition - floorPosition) / (ceilingTime - floorTime)));
        // With stepSize 0 that 2500 stands. A stepSize of 3000 would give -500, which is raised to
        // the floor 0, and an offset past the ceiling is cut to ceilingPosition - 1.
        return Math.max(floorPosition, Math.min(floorPosition + offset - stepSize, ceilingPosition - 1));
    }
}
