/*
 * Rewinds the reader before each output so that all outputs read the same bytes, then leaves it
 * just past the packets.
 */
package app.media;

import extractor.SampleOutput;
import mediautil.ByteReader;

/**
 * Writes the closed-caption bytes of a caption payload to every caption output.
 */
public final class CaptionSamples {
    private CaptionSamples() {
    }

    /**
     * The payload starts with a byte whose low 5 bits count the 3-byte caption packets, then one
     * reserved byte; the packets follow. Each output gets the same packets. The presentation time
     * belongs to the sample the packets make.
     */
    public static void consume(long presentationTimeUs, ByteReader data, SampleOutput[] outputs) {
        // Too short for the header, so nothing is read or written.
        if (data.bytesLeft() < 2) {
            return;
        }
        int ccCount = data.readUnsignedByte() & 0x1F;
        data.position++;
        // Clamped to what remains: a header of 5 asks for 15 bytes, but with 10 bytes left only 10
        // are written.
        int size = Math.min(ccCount * 3, data.bytesLeft());
        int start = data.position;
        for (SampleOutput output : outputs) {
            if (output != null) {
                data.position = start;
                output.sampleData(size, data);
            }
        }
        data.position = start + size;
    }
}
