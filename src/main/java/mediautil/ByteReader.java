/*
 * Cursor over a byte array: each read advances position, and bytesLeft is limit minus position, so
 * callers check it before reading; a read past the array end throws
 * ArrayIndexOutOfBoundsException.
 */
package mediautil;

// Reads big-endian values from a byte array, advancing a position up to a limit.
public class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Big-endian: bytes 00 00 01 02 give 258, and a first byte of 0x80 or more yields a
        // negative int.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
