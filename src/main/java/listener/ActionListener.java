/*
 * Callers may invoke either failure method; because each default forwards to the other, overriding
 * one makes both reach the same code.
 */
package listener;

/**
 * Receives the result of a server request: the parsed answer, or the failure code and message.
 * Implementations name the failure method onFailure or O; each default hands on to the other, so
 * an implementation overrides one of them.
 */
public interface ActionListener {
    void onSuccess(Object result);

    default void onFailure(int code, String msg) {
        O(code, msg);
    }

    default void O(int code, String msg) {
        onFailure(code, msg);
    }
}
