/*
 * Relays a plain request's answer to an upload.DispatchCallback as a status code and message.
 */
package account;

import app.channel.GroupRequestCallback;

/**
 * Hands a plain request's answer to a result callback: the server's status and message, or the
 * failure's code and message. The relay is GroupRequestCallback's; only the callback's type differs.
 */
public final class RequestDispatcher extends GroupRequestCallback {
    public RequestDispatcher(upload.DispatchCallback callback, int kind) {
        // The method reference turns the DispatchCallback into a ResultCallback, so success and
        // failure both arrive at its onResult.
        super(callback::onResult, kind);
    }
}
