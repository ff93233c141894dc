// Stand-in for ExoPlayer's ParsableByteArray: big-endian reads from a byte array at a position.
package na;

public class s_2 {
    public byte[] a;
    private int position;

    public s_2(int limit) {
        this.a = new byte[limit];
    }

    /** Sets the read position. */
    public void G(int position) {
        // No range check here; ExoPlayer's setPosition rejects a position outside zero to the
        // limit.
        this.position = position;
    }

    /** Skips bytes. */
    public void H(int bytes) {
        position += bytes;
    }

    /** Reads an unsigned 24-bit integer. */
    public int x() {
        int value = (a[position] & 0xFF) << 16 | (a[position + 1] & 0xFF) << 8 | (a[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    /** Reads a synchsafe integer: four bytes of seven bits each. */
    public int u() {
        int value = (a[position] & 0x7F) << 21 | (a[position + 1] & 0x7F) << 14
                | (a[position + 2] & 0x7F) << 7 | (a[position + 3] & 0x7F);
        position += 4;
        return value;
    }
}
