// Stand-in for CameraX's PreviewTransformation: the crop, rotation, size and mirroring of the preview.
package androidx.camera.view;

import android.graphics.Rect;
import android.util.Size;

public class PreviewTransformation {
    public Size a;
    public Rect b;
    public int c;
    public int e_3;
    public boolean f;
    public boolean g;
    public boolean d;
}
