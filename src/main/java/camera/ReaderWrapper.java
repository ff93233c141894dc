/*
 * Wraps an image reader and passes g through to it.
 */
package camera;

import androidx.camera.core.impl.t0_2;

/** An image reader handed on in place of the one that fired: g acquires from the wrapped reader. */
public class ReaderWrapper implements t0_2 {
    public final t0_2 reader;

    public ReaderWrapper(t0_2 reader) {
        this.reader = reader;
    }

    @Override
    public AutoCloseable g() {
        // Returns the wrapped reader's result unchanged.
        return reader.g();
    }
}
