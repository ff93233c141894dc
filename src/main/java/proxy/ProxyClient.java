/*
 * Immutable wrapper around one ClickResultHandler, fixed at construction and exposed as a public
 * field.
 */
package proxy;

import app.chat.ui3.ClickResultHandler;

/**
 * The proxy's client side; its result handler carries the session (TaskRunnable kind 20).
 */
public final class ProxyClient {
    public final ClickResultHandler resultHandler;

    public ProxyClient(ClickResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
