// Stand-in for CameraX's PreviewStreamStateObserver: keeps the stream state it was told and its pending future.
package androidx.camera.view;

import java.util.concurrent.Future;

public class a_2 {
    public Future<?> e;
    public PreviewView.StreamState f;

    public void a(PreviewView.StreamState state) {
        f = state;
    }
}
