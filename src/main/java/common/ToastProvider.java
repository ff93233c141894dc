/*
 * Exposes the ResultNotifier singleton as a static field, so callers reach toasts through
 * ToastProvider.instance.
 */
package common;

import app.chat.ui.ResultNotifier;

/**
 * The toasts under another name; they are shown by ResultNotifier.
 */
public final class ToastProvider {
    public static final ResultNotifier instance = ResultNotifier.INSTANCE;

    private ToastProvider() {
    }
}
