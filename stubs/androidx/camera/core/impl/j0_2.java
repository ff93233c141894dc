// Stand-in for CameraX's future callback that passes a result or failure to a completer.
package androidx.camera.core.impl;

import androidx.concurrent.futures.h_2;

public class j0_2 {
    public final h_2 completer;
    public final int kind;

    public j0_2(h_2 completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    public void onSuccess(Object result) {
        completer.a(result);
    }

    public void onFailure(Throwable t) {
        completer.b(t);
    }
}
