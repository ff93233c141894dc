/*
 * Runnable whose kind picks the job; only kind 19 acts, and all other kinds do nothing.
 */
package task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.chat.scan.WKScanActivity;

import app.chat.fixedfloat.FixedFloatHelper;

/**
 * Work run off the main thread. Kind 19: a picture chosen from the album, decoded, goes back to
 * the scanner on the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final FixedFloatHelper owner;
    public final Object value;

    public TaskRunnable(int kind, FixedFloatHelper owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 19) {
            // The bitmap is posted to the main looper because run happens off the main thread;
            // owner.target must be a WKScanActivity and value a Bitmap.
            new Handler(Looper.getMainLooper()).post(() ->
                    ((WKScanActivity) owner.target).onPictureChosen((Bitmap) value));
        }
    }
}
