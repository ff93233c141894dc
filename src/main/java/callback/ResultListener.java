/*
 * Declares a single callback that takes a request's status code and message.
 */
package callback;

/**
 * Receives a request's status code and message.
 */
public interface ResultListener {
    void onResult(int code, String msg);
}
