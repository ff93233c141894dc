/*
 * Immutable answer from Searcher.search; callers branch on type, and time and position matter only
 * for the types that carry a bound or a hit.
 */
package media.extractor;

/**
 * One probe's answer. type -3: no timestamp near the probe; -2: the probe lies before the target
 * (time and position give the new floor); -1: after it (the new ceiling); 0: the target was
 * found at position.
 */
public final class SearchResult {
    public final int type;
    public final long time;
    public final long position;

    public SearchResult(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
