/*
 * Wraps a MediaCodec with two HandlerThreads whose lives follow the codec's. configure starts both
 * threads, then configures and starts the codec. release frees the codec first, then quits both
 * threads.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/**
 * A codec with its own callback and queueing threads. The threads start when the adapter is
 * configured and stop when it is released.
 */
public final class ThreadedCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;

    public ThreadedCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    public static void configure(ThreadedCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        // Thread.start throws when a thread is started twice, so configure may run only once per
        // adapter.
        adapter.callbackThread.start();
        adapter.queueingThread.start();
        // Flag 0 configures the codec as a decoder rather than an encoder.
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.codec.start();
    }

    public void release() {
        codec.release();
        callbackThread.quit();
        queueingThread.quit();
    }
}
