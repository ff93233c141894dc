/*
 * Re-exports ResultNotifier's shared INSTANCE as a static field.
 */
package widgets;

import app.chat.ui.ResultNotifier;

/** The app's notice toasts (ResultNotifier) under the widgets name. */
public final class ToastHolder {
    public static final ResultNotifier instance = ResultNotifier.INSTANCE;
}
