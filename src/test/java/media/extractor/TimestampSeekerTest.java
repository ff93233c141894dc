/*
 * Drives the seeker that turns a target time into a byte position by repeated probing against a
 * synthetic stream of fixed-size frames stamped with increasing times. FrameSearcher plays the
 * parser: starting from the input's position, it reads frame stamps and reports whether the target
 * lies before, among or after them. Each test sets a target and calls search in a loop. Whenever
 * the seeker returns 1, the test opens a fresh input at the position the seeker put in the holder,
 * as a caller doing a real seek would.
 */
package media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.junit.Test;

public class TimestampSeekerTest {
    static final int FRAME = 100;
    static final int FRAMES = 1000;

    /** Frames of 100 bytes, each starting with its timestamp. The rate wavers, so probes both
     * undershoot and overshoot the target. */
    static byte[] stream() {
        ByteBuffer buffer = ByteBuffer.allocate(FRAME * FRAMES);
        for (int i = 0; i < FRAMES; i++) {
            buffer.putLong(i * FRAME, time(i));
        }
        return buffer.array();
    }

    static long time(int i) {
        // The sine term swings the per-frame step between about 120 and 1880, so times strictly
        // increase while the rate drifts. For example, time(400) is 400000 + 70000 * sin(1.6π),
        // about 333426.
        return 1000L * i + (long) (70000 * Math.sin(Math.PI * i / 250));
    }

    /** Reads up to five frames from the first frame boundary at or after the input's position. */
    static class FrameSearcher implements Searcher {
        int calls;

        @Override
        public SearchResult search(ExtractorInput input, long target) throws IOException {
            calls++;
            long start = input.getPosition();
            // Rounds the start up to the next frame boundary, for example 250 to 300, and skips
            // the gap so that stamps are read aligned.
            long position = (start + FRAME - 1) / FRAME * FRAME;
            input.skipFully((int) (position - start));
            long lastTime = -1;
            long lastPosition = -1;
            byte[] stamp = new byte[8];
            // At most five stamps are read. peekFully, with end of input allowed, returns false at
            // the end of the data and stops the loop.
            for (int i = 0; i < 5 && input.peekFully(stamp, 0, 8, true); i++, position += FRAME) {
                long time = ByteBuffer.wrap(stamp).getLong();
                if (time > target) {
                    // The first stamp past the target gives -1 with the start position when no
                    // earlier stamp was read. Otherwise it gives 0 with the last stamp at or
                    // before the target and that stamp's frame position.
                    return lastTime < 0 ? new SearchResult(-1, time, start) : new SearchResult(0, lastTime, lastPosition);
                }
                lastTime = time;
                lastPosition = position;
                input.skipFully(FRAME - 8);
            }
            // When no stamp passes the target, the result is -2 with the last stamp read, or -3
            // when no stamp could be read at all.
            return lastTime < 0 ? new SearchResult(-3, 0, 0) : new SearchResult(-2, lastTime, lastPosition);
        }
    }

    static TimestampSeeker seeker(Searcher searcher, long endPosition) {
        long lastTime = time(FRAMES - 1);
        // Target times pass through the identity function. The other arguments come from the last
        // frame's time, the given end position and the frame size, and the empty body subclasses
        // the seeker.
        return new TimestampSeeker(timeUs -> timeUs, searcher, lastTime, 0, lastTime, 0, endPosition, FRAME) {
        };
    }

    @Test
    public void findsTheBytePositionOfATargetTime() throws IOException {
        byte[] data = stream();
        TimestampSeeker seeker = seeker(new FrameSearcher(), data.length);
        // One microsecond past frame 400's stamp still lands on frame 400, because frame 401's
        // stamp is larger.
        seeker.setTargetTimestamp(time(400) + 1);
        PositionHolder holder = new PositionHolder();
        BufferingExtractorInput input = new BufferingExtractorInput(BufferingExtractorInputTest.source(data, 0, 4096), 0, data.length);
        int seeks = 0;
        // The caller seeks wherever the seeker asks, then resumes the search from there.
        while (seeker.search(input, holder) == 1) {
            seeks++;
            input = new BufferingExtractorInput(BufferingExtractorInputTest.source(data, (int) holder.position, 4096), holder.position, data.length);
        }
        // The search ends at byte 40000, the start of frame 400, and clears the pending search.
        assertEquals(400 * FRAME, input.getPosition());
        assertNull(seeker.pendingSearch);
        assertTrue(seeks > 0);
    }

    @Test
    public void asksForASeekWhenTheProbeIsOutOfReach() throws IOException {
        FrameSearcher searcher = new FrameSearcher();
        // An end position of 10000000 bytes spreads the estimate far beyond the reachable data.
        TimestampSeeker seeker = seeker(searcher, 10_000_000);
        seeker.setTargetTimestamp(499000);
        PositionHolder holder = new PositionHolder();
        BufferingExtractorInput input = new BufferingExtractorInput(BufferingExtractorInputTest.source(new byte[0], 0, 1), 0, 10_000_000);
        // The first probe lies beyond 262144, so the seeker asks for a seek to it without ever
        // calling the searcher.
        assertEquals(1, seeker.search(input, holder));
        assertEquals(((PendingSearch) seeker.pendingSearch).nextSearchPosition, holder.position);
        assertTrue(holder.position > 262144);
        assertEquals(0, searcher.calls);
        // The same time again keeps the running search.
        Object pending = seeker.pendingSearch;
        // Setting the same target again keeps the existing pending search object.
        seeker.setTargetTimestamp(499000);
        assertEquals(pending, seeker.pendingSearch);
    }

    @Test
    public void noTimestampEndsAtTheProbeAndASearchNeedsATarget() throws IOException {
        byte[] data = stream();
        TimestampSeeker seeker = seeker((input, target) -> new SearchResult(-3, 0, 0), data.length);
        PositionHolder holder = new PositionHolder();
        BufferingExtractorInput input = new BufferingExtractorInput(BufferingExtractorInputTest.source(data, 0, 4096), 0, data.length);
        // Searching before any target is set throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> seeker.search(input, holder));
        seeker.setTargetTimestamp(10000);
        long probe = ((PendingSearch) seeker.pendingSearch).nextSearchPosition;
        // A searcher that reports -3 ends the search with 0 and leaves the input at the pending
        // search's first probe position.
        assertEquals(0, seeker.search(input, holder));
        assertEquals(probe, input.getPosition());
    }
}
