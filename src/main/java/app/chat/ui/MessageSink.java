/*
 * Single-method sink for user-facing messages; the type tells how each message is meant.
 */
package app.chat.ui;

/**
 * Where messages for the user go; ResultNotifier is the app's one.
 */
public interface MessageSink {
    void showMessage(int type, String msg);
}
