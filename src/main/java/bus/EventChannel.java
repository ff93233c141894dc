package bus;

/**
 * The app's event bus as the chat code sees it.
 */
public interface EventChannel extends EventDispatcher {
}
