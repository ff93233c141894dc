/*
 * Exposes one DialogHelper instance, created when the class loads.
 */
package ui;

/**
 * Holds the app's dialog helper.
 */
public final class DialogProvider {
    public static final DialogHelper INSTANCE = new DialogHelper();
}
