// Stand-in for CameraX's UseCaseAttachInfo: a use case's configs and whether it is attached (e) and active (f).
package androidx.camera.core.impl;

import java.util.List;

public final class x1 {
    public final q1_2 a;
    public final z1_2 b;
    public final i_2 c;
    public final List<?> d;
    public boolean e;
    public boolean f;

    public x1(q1_2 sessionConfig, z1_2 useCaseConfig, i_2 streamSpec, List<?> captureTypes) {
        a = sessionConfig;
        b = useCaseConfig;
        c = streamSpec;
        d = captureTypes;
    }
}
