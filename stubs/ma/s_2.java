// Stand-in for an ExoPlayer data source built from a factory's parts: reads from the upstream reader a.
package ma;

import java.io.IOException;

import dispatch.DispatchHelper;

public class s_2 implements k_2 {
    public final Object a;
    public final Object b;
    public final DispatchHelper c;

    public s_2(Object upstream, Object b, DispatchHelper c) {
        this.a = upstream;
        this.b = b;
        this.c = c;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return a instanceof h_2 ? ((h_2) a).read(target, offset, length) : -1;
    }
}
