// Stand-in for camera2's capture result listener: the first result completes the completer.
package androidx.camera.camera2.internal;

import androidx.camera.core.p_2;
import androidx.concurrent.futures.h_2;

public class m_2 {
    public final h_2 completer;
    public final p_2 callback;

    public m_2(h_2 completer, p_2 callback) {
        this.completer = completer;
        this.callback = callback;
    }

    public void a(Object result) {
        completer.a(result);
    }
}
