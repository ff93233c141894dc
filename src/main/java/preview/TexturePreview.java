/*
 * Adds three public mutable fields and no methods to TexturePreviewImplementation; all start null
 * and are read and written directly.
 */
package preview;

import androidx.camera.core.z1_2;
import androidx.concurrent.futures.k_2;

import app.dispatch.ReleaseCallback;
import previewimpl.TexturePreviewImplementation;

/**
 * The TextureView preview as the surface release names it: the request it serves, the future of
 * its surface's release and the callback told once the surface is released.
 */
public class TexturePreview extends TexturePreviewImplementation {
    public z1_2 surfaceRequest;
    public k_2 releaseFuture;
    public ReleaseCallback releaseCallback;
}
