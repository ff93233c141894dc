// Stand-in for CameraX's SessionConfig: the listeners the camera tells about a failed session.
package androidx.camera.core.impl;

import java.util.ArrayList;

public class q1_2 {
    public final ArrayList<n1_2> errorListeners = new ArrayList<>();
}
