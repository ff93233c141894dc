// Stand-in for camera2's RequestCompleteListener: c is the completer it finishes.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.h_2;

public class n_2 {
    public h_2 c;
}
