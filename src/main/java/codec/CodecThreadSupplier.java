/*
 * Builds one named, unstarted HandlerThread per call: index 0 gets the callback name and any other
 * index the queueing name, e.g. index 1 with protocolVersion 3 gives "CodecQueueing:3".
 */
package codec;

import android.os.HandlerThread;

/**
 * Supplies a new thread for a codec adapter: index 0 the callback thread, 1 the queueing thread.
 */
public final class CodecThreadSupplier {
    public final int protocolVersion;
    public final int index;

    public CodecThreadSupplier(int protocolVersion, int index) {
        this.protocolVersion = protocolVersion;
        this.index = index;
    }

    public HandlerThread get() {
        return new HandlerThread((index == 0 ? "CodecCallback:" : "CodecQueueing:") + protocolVersion);
    }
}
