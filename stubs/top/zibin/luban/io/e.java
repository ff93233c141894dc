// Stand-in for an array pool's key (size and array class) that goes back to its key pool for reuse.
package top.zibin.luban.io;

import java.util.ArrayDeque;

import app.chat.fixedfloat.FixedFloatHelper;

public final class e {
    private static final int MAX_POOLED = 20;
    public final FixedFloatHelper a;
    public int b;
    public Class<?> c;

    public e(FixedFloatHelper pool) {
        this.a = pool;
    }

    /** Returns the key to its pool, which keeps at most 20 keys. */
    @SuppressWarnings("unchecked")
    public void d() {
        ArrayDeque<e> keys = (ArrayDeque<e>) a.target;
        if (keys.size() < MAX_POOLED) {
            keys.offer(this);
        }
    }
}
