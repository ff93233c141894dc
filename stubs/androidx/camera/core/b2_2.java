// Stand-in for CameraX's UseCase: the camera it is attached to, its session config and its resets.
package androidx.camera.core;

import androidx.camera.core.impl.q1_2;

public class b2_2 {
    public Object camera;
    public q1_2 sessionConfig;
    public int resets;

    public Object getCamera() {
        return camera;
    }

    public void updateSessionConfig(q1_2 sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    /** Tells the camera that this use case's stream must be set up again. */
    public void notifyReset() {
        resets++;
    }
}
