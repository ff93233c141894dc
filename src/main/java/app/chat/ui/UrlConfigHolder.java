/*
 * Holds the single shared UrlConfigHolder, created when the class loads.
 */
package app.chat.ui;

/**
 * Holds the upload path settings; buildRemotePath reaches it before building a path.
 */
public final class UrlConfigHolder {
    public static final UrlConfigHolder INSTANCE = new UrlConfigHolder();
}
