// Stand-in for CameraX's capture callback container: listeners added with their executors get each capture result.
package androidx.camera.core.impl;

import androidx.camera.camera2.internal.m_2;
import androidx.camera.core.p_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class u_2 implements p_2 {
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public void b(Executor executor, m_2 listener) {
        listeners.add(new Object[]{executor, listener});
    }

    /** Delivers a capture result to every listener on its executor. */
    public void a(Object result) {
        for (Object[] entry : new ArrayList<>(listeners)) {
            ((Executor) entry[0]).execute(() -> ((m_2) entry[1]).a(result));
        }
    }
}
