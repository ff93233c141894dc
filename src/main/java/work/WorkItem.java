package work;

/**
 * Work that runs off the main thread before its result goes to the UI.
 */
public interface WorkItem extends Runnable {
}
