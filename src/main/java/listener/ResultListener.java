/*
 * Single-method callback for a status code and message.
 */
package listener;

/**
 * Receives an operation's status and message.
 */
public interface ResultListener {
    void onResult(int status, String msg);
}
