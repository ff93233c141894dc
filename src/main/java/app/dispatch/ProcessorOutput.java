/*
 * Closing only sets a flag; repeated closes change nothing, and nothing reopens the output.
 */
package app.dispatch;

import androidx.camera.core.q1_2;

/** An output surface of a GL processor; closing it stops its consumer's use of the surface. */
public class ProcessorOutput implements q1_2 {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
