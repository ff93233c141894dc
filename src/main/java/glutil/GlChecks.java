/*
 * Each check throws IllegalStateException when the renderer's state or thread differs from what
 * the caller needs.
 */
package glutil;

/** State checks for GL renderers. */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(boolean initialized, boolean expected) {
        // Example: checkInitialized(false, true) throws "not initialized", and
        // checkInitialized(true, false) throws "already initialized".
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized." : "OpenGlRenderer is already initialized.");
        }
    }

    /** GL calls must come from the thread the renderer was initialised on. */
    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Not in GL thread.");
        }
    }
}
