/*
 * Finds the stream position for a target time by narrowing a byte range between a floor and a
 * ceiling. setTargetTimestamp must run first to open a pending search over the full bounds in
 * searchState. Each search call skips the input to the next probe, lets the Searcher classify what
 * it finds there, and moves the floor or ceiling until the range is at most minSearchBytes or a
 * final position is reported. When the probe lies behind the input or more than 256 KiB ahead,
 * search returns 1 with the probe in the holder so the caller can seek and call again.
 */
package media.extractor;

import java.io.IOException;

public abstract class TimestampSeeker {
    public int minSearchBytes;
    public Object pendingSearch;
    public Object searchState;
    public Object searcher;

    public TimestampSeeker(TimeMapper timeMapper, Searcher searcher, long duration, long streamEnd, long endTime, long startPosition, long endPosition, int binarySearchSeekDistance) {
        this.searcher = searcher;
        this.minSearchBytes = binarySearchSeekDistance;
        this.searchState = new SearchState(timeMapper, duration, streamEnd, endTime, startPosition, endPosition);
    }

    /**
     * Returns 0 when the input already sits at targetPosition, so reading continues there.
     * Otherwise it stores targetPosition in the holder and returns 1, meaning the caller must seek
     * before calling again.
     */
    public static int checkPosition(BufferingExtractorInput bufferingExtractorInput, long targetPosition, PositionHolder positionHolder) {
        if (targetPosition == bufferingExtractorInput.position) {
            return 0;
        }
        positionHolder.position = targetPosition;
        return 1;
    }

    /**
     * Needs a pending search from setTargetTimestamp. Every path that ends the search clears it
     * and resets the searcher, so a new target must be set before the next search.
     */
    public int search(BufferingExtractorInput input, PositionHolder resultHolder) throws IOException {
        while (true) {
            PendingSearch pending = (PendingSearch) this.pendingSearch;
            na.a_2.n(pending);
            long floorPosition = pending.floorPosition;
            long ceilingPosition = pending.ceilingPosition;
            long probePosition = pending.nextSearchPosition;
            // For example, floor 1000, ceiling 1800 and minSearchBytes 1000 end the search and
            // report the floor.
            if (ceilingPosition - floorPosition <= this.minSearchBytes) {
                this.pendingSearch = null;
                ((Searcher) this.searcher).reset();
                return checkPosition(input, floorPosition, resultHolder);
            }
            long skip = probePosition - input.position;
            // Only skip forward within a bounded distance; otherwise ask the caller to seek.
            if (skip >= 0 && skip <= 262144) {
                input.skip((int) skip);
                input.readPosition = 0;
                SearchResult result = ((Searcher) this.searcher).search(input, pending.searchTarget);
                int resultType = result.type;
                // -3 ends the search at the probe itself.
                if (resultType == -3) {
                    this.pendingSearch = null;
                    ((Searcher) this.searcher).reset();
                    return checkPosition(input, probePosition, resultHolder);
                } else if (resultType == -2) {
                    long time = result.time;
                    pending.floorTime = time;
                    long position = result.position;
                    pending.floorPosition = position;
                    pending.nextSearchPosition = PendingSearch.create(pending.searchTarget, time, pending.ceilingTime, position, pending.ceilingPosition, pending.stepSize);
                } else if (resultType != -1) {
                    long position = result.position;
                    // 0 ends the search at the result's own position, skipping there first when it
                    // is close enough ahead.
                    if (resultType == 0) {
                        long skip2 = position - input.position;
                        if (skip2 >= 0 && skip2 <= 262144) {
                            input.skip((int) skip2);
                        }
                        this.pendingSearch = null;
                        ((Searcher) this.searcher).reset();
                        return checkPosition(input, position, resultHolder);
                    } else {
                        throw new IllegalStateException("Invalid case");
                    }
                } else {
                    // -1 lowers the ceiling to the result and computes a new probe inside the
                    // smaller range.
                    pending.ceilingTime = result.time;
                    pending.ceilingPosition = result.position;
                    pending.nextSearchPosition = PendingSearch.create(pending.searchTarget, pending.floorTime, pending.ceilingTime, pending.floorPosition, pending.ceilingPosition, pending.stepSize);
                }
            } else {
                return checkPosition(input, probePosition, resultHolder);
            }
        }
    }

    /**
     * Starts a fresh search over the full bounds unless one for the same time is already pending,
     * so repeated calls with one time keep the narrowed range. The time is first turned into the
     * searcher's target by the time mapper.
     */
    public void setTargetTimestamp(long timeUs) {
        PendingSearch pending = (PendingSearch) this.pendingSearch;
        if (pending == null || pending.targetTime != timeUs) {
            SearchState state = (SearchState) this.searchState;
            long searchTarget = state.timeMapper.map(timeUs);
            this.pendingSearch = new PendingSearch(timeUs, searchTarget, state.lowerTime, state.upperTime, state.lowerPosition, state.upperPosition);
        }
    }

    /**
     * Leaves searchState and searcher null; they must be assigned before setTargetTimestamp or
     * search is called.
     */
    public TimestampSeeker() {
    }
}
