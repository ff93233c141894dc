// Stand-in for CameraX's SessionConfig.ValidatingBuilder: collects the session configs it is given.
package androidx.camera.core.impl;

import java.util.ArrayList;

public class p1_2 {
    public final ArrayList<q1_2> configs = new ArrayList<>();

    public void g(q1_2 sessionConfig) {
        configs.add(sessionConfig);
    }
}
