// Stand-in for CameraX's CameraInternal: its state observable (f) and camera info (n).
package androidx.camera.core.impl;

import java.util.ArrayList;

public interface v_2 {
    Observable f();

    Info n();

    interface Info {
        /** The lens facing: 0 front, 1 back. */
        int g();
    }

    class Observable {
        public final ArrayList<Object> observers = new ArrayList<>();

        public void b(Object observer) {
            observers.add(observer);
        }

        /** Removes the observer. */
        public void a(Object observer) {
            observers.remove(observer);
        }
    }
}
