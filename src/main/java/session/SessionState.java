/*
 * token stays null until assigned; nothing here checks or clears it.
 */
package session;

/**
 * The logged-in session: its token.
 */
public class SessionState {
    public String token;
}
