/*
 * Stores the object that asked for a picker's media and the kind number, for the activity-result
 * path.
 */
package callback;

import app.util.ActivityCallback;

// Receives the media a picker returns, for the target that asked (kind tells which role asked).
public class ImagePickCallback implements ActivityCallback {
    public final Object target;
    public final int kind;

    public ImagePickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
