/*
 * Narrows the request listener so that implementers write only onResult; failures reach it through
 * a default method.
 */
package actions;

/**
 * A request listener whose failure method is onResult; the request's onFailure hands on to it.
 */
public interface ActionListener extends listener.ActionListener {
    void onResult(int code, String msg);

    @Override
    default void onFailure(int code, String msg) {
        onResult(code, msg);
    }
}
