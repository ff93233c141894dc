/*
 * Single-method callback for requests that answer only a code and a message.
 */
package app.callback;

/**
 * Receives the outcome of a request that answers only a status code and a message.
 */
public interface ResultCallback {
    void onResult(int code, String msg);
}
