package app.callback;

/**
 * The request-result listener under this package's name; see listener.ActionListener.
 */
public interface ActionCallback extends listener.ActionListener {
}
