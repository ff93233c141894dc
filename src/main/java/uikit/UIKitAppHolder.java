/*
 * One UIKitApp, created when the class loads and used as the process-wide kit.
 */
package uikit;

/**
 * Holds the UI kit module.
 */
public final class UIKitAppHolder {
    public static final UIKitApp INSTANCE = new UIKitApp();
}
