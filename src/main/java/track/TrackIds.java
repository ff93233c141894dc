/*
 * Counter of ids with a fixed prefix, a first id and a step.
 */
package track;

/**
 * Hands out track ids: the first id, then steps of the increment; formatId is the prefix and the
 * id. nextId must run before trackId or formatId is read.
 */
public final class TrackIds {
    private static final int UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int firstId;
    private final int increment;
    public int trackId = UNSET;
    public String formatId;

    public TrackIds(int prefix, int firstId, int increment) {
        // Prefix 2, first id 1 and increment 10 give "2/1", "2/11", "2/21"; an UNSET prefix gives
        // no prefix and no slash.
        this.prefix = prefix == UNSET ? "" : prefix + "/";
        this.firstId = firstId;
        this.increment = increment;
    }

    public void nextId() {
        trackId = trackId == UNSET ? firstId : trackId + increment;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        // Throws until the first nextId, because trackId holds UNSET until then.
        if (trackId == UNSET) {
            throw new IllegalStateException("nextId() must be called before trackId or formatId");
        }
    }
}
