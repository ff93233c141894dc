// Stand-in for a data source wrapper that hands every read to the wrapped source.
package x4;

import java.io.IOException;

import ma.k_2;

public class a_2 implements k_2 {
    public final k_2 a;

    public a_2(k_2 source) {
        this.a = source;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return a.read(target, offset, length);
    }
}
