/*
 * Shows request results and notices as short toasts on the application context, and logs every
 * message.
 */
package app.chat.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Shows request results and notices to the user as toasts on the application context. The type
 * tells how the message is meant (2 a notice, 3 a failure); every type is shown the same way.
 */
public final class ResultNotifier implements MessageSink {
    /**
     * One shared object under four names; all of them are INSTANCE, so a context set through any
     * one is seen by all.
     */
    public static final ResultNotifier INSTANCE = new ResultNotifier();
    public static final ResultNotifier instance = INSTANCE;
    public static final ResultNotifier sink = INSTANCE;
    public static final ResultNotifier notifier = INSTANCE;

    /** The application context the toasts are shown on; set by the Application at start. */
    public Context context;

    /**
     * Untyped messages use type 0.
     */
    public void showMessage(String msg) {
        showMessage(0, msg);
    }

    @Override
    public void showMessage(int type, String msg) {
        // Every message is logged, even when no toast can be shown.
        Log.d("ResultNotifier", type + ": " + msg);
        // Nothing is shown before the context is set or when the message is null, and neither case
        // throws.
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method and those below are aliases of showMessage. The typed ones pass their type; the
     * rest pass 0.
     */
    public void showStatusMessage(int type, String msg) {
        showMessage(type, msg);
    }

    public void showWithType(int type, String msg) {
        showMessage(type, msg);
    }

    public void show(int type, String msg) {
        showMessage(type, msg);
    }

    public void show(String msg) {
        showMessage(0, msg);
    }

    public void showText(String msg) {
        showMessage(0, msg);
    }

    public void showToast(String msg) {
        showMessage(0, msg);
    }

    public void showTypedToast(int type, String msg) {
        showMessage(type, msg);
    }

    /**
     * Only logs, at the given android.util.Log priority; nothing is shown.
     */
    public void log(int priority, String msg) {
        // The priority should be one of android.util.Log's levels, such as Log.WARN.
        Log.println(priority, "ResultNotifier", msg);
    }
}
