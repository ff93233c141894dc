/*
 * Offers the shared ResultNotifier under a second name; both names refer to the same object.
 */
package app.chat.ui;

/**
 * The toast helper under the name some callers use: the same ResultNotifier.
 */
public final class ToastUtils {
    public static final ResultNotifier instance = ResultNotifier.INSTANCE;

    private ToastUtils() {
    }
}
