/*
 * Samples are passed as a length together with the ByteReader to read them from.
 */
package extractor;

import com.google.android.exoplayer2.n0_2;

import mediautil.ByteReader;

// A track's output: its format, then the bytes of its samples.
public interface SampleOutput {
    void format(n0_2 format);

    void sampleData(int length, ByteReader data);
}
