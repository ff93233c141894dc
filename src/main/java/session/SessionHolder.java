/*
 * One mutable SessionState shared through a static field and made at class load.
 */
package session;

/**
 * Holds the app's session.
 */
public final class SessionHolder {
    public static final SessionState INSTANCE = new SessionState();
}
