// Stand-in for CameraX's PreviewView: the stream state, the active state observer and the preview transform.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

public class PreviewView extends FrameLayout {
    public enum StreamState {
        IDLE, STREAMING
    }

    public final AtomicReference<a_2> g = new AtomicReference<>();
    public final PreviewTransformation d = new PreviewTransformation();
    /** The preview implementation (surface or texture based). */
    public Object b;
    /** Whether the transform is applied by this view rather than by the implementation. */
    public boolean e;
    public int redraws;

    public PreviewView(Context context) {
        super(context);
    }

    /** Redraws the preview with the current transform. */
    public void a() {
        redraws++;
        invalidate();
    }
}
