// Stand-in for the listener CameraX's PreviewView hands its surface provider: a is the view.
package androidx.camera.view;

public class d_2 {
    public final PreviewView a;

    public d_2(PreviewView a) {
        this.a = a;
    }
}
