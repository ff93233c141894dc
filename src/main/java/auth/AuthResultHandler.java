/*
 * Holds the web page session that an authorization result is to be handed back to.
 */
package auth;

import app.webview.AuthSession;

/**
 * Hands an authorization result to the web page session that asked for it.
 */
public class AuthResultHandler {
    public final AuthSession session;

    public AuthResultHandler(AuthSession session) {
        this.session = session;
    }
}
