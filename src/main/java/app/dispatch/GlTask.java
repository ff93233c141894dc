/*
 * Builds its CallbackRunnable once at construction and only forwards run to it, so running the
 * task twice runs that work twice.
 */
package app.dispatch;

/**
 * A GL task for a processor: code 0 initialises a GlProcessor's renderer, code 4 a
 * DualGlProcessor's; the completer gets the outcome. The work itself is CallbackRunnable's.
 */
public final class GlTask implements Runnable {
    private final CallbackRunnable runnable;

    public GlTask(int code, Object processor, Object dynamicRange, Object overrides, Object completer) {
        runnable = new CallbackRunnable(code, processor, dynamicRange, overrides, completer);
    }

    @Override
    public void run() {
        runnable.run();
    }
}
