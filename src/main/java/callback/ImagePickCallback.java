package callback;

// Receives the media a picker returns, for the target that asked (kind tells which role asked).
public class ImagePickCallback {
    public final Object target;
    public final int kind;

    public ImagePickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
