// Stand-in for ExoPlayer's Id3Decoder: reads an ID3v2.3/2.4 tag's frame ids, keeping those the predicate accepts.
package k9;

import java.util.ArrayList;

public class h_2 {
    public final g_2 predicate;

    public h_2(g_2 predicate) {
        this.predicate = predicate;
    }

    /** Decodes the tag in the first size bytes of data; null when it is no ID3 tag. */
    public f9.d_2 D(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int version = data[3];
        ArrayList<String> ids = new ArrayList<>();
        // Frames start at byte 10 here; ExoPlayer's decoder also handles an extended header,
        // unsynchronisation and ID3v2.2.
        int pos = 10;
        while (pos + 10 <= size && data[pos] != 0) {
            int frameSize = version == 4
                    ? (data[pos + 4] & 0x7F) << 21 | (data[pos + 5] & 0x7F) << 14 | (data[pos + 6] & 0x7F) << 7 | (data[pos + 7] & 0x7F)
                    : (data[pos + 4] & 0xFF) << 24 | (data[pos + 5] & 0xFF) << 16 | (data[pos + 6] & 0xFF) << 8 | (data[pos + 7] & 0xFF);
            if (predicate == null || predicate.a(version, data[pos], data[pos + 1], data[pos + 2], data[pos + 3])) {
                ids.add(new String(data, pos, 4));
            }
            pos += 10 + frameSize;
        }
        return new f9.d_2(ids);
    }
}
