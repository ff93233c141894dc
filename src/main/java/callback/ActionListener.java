package callback;

/**
 * The request-result listener under this package's name; see listener.ActionListener.
 */
public interface ActionListener extends listener.ActionListener {
}
