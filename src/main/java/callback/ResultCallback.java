/*
 * Declares a single callback that takes a status code and its message.
 */
package callback;

/**
 * Receives the status code and message of a finished request.
 */
public interface ResultCallback {
    void onResult(int code, String msg);
}
