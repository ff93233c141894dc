package boot;

/**
 * Receives the boot info of a server race on the main thread.
 */
public interface BootCallback extends uikit.BootInfoCallback {
}
