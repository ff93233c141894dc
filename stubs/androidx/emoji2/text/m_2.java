// Stand-in for emoji2's load callback wrapper: passes the outcome on and stops the load executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class m_2 {
    public final com.bumptech.glide.c_2 callback;
    public final ThreadPoolExecutor executor;
    public byte[] font;

    public m_2(com.bumptech.glide.c_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /** The font was read. */
    public void a(byte[] font) {
        this.font = font;
        executor.shutdown();
    }

    /** Reading the font failed. */
    public void b(Throwable failure) {
        try {
            callback.r(failure);
        } finally {
            executor.shutdown();
        }
    }
}
