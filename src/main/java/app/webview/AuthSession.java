/*
 * The constructor links both ends: the session holds the page callback and its dialog, and the
 * dialog's pendingCallback points at the same callback.
 */
package app.webview;

import android.app.Dialog;
import android.content.Context;

/**
 * A web page's authorization request: the page's callback that gets the answer as JSON, and the
 * confirmation dialog shown meanwhile.
 */
public class AuthSession {
    public interface PageCallback {
        void a(String data);
    }

    /** The confirmation dialog; pendingCallback is the answer still owed to the page. */
    public static class AuthDialog extends Dialog {
        public PageCallback pendingCallback;

        public AuthDialog(Context context) {
            super(context);
        }
    }

    public final PageCallback callback;
    public final AuthDialog dialog;

    public AuthSession(PageCallback callback, AuthDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
        // Lets the dialog answer the page by itself; reusing the dialog repoints it to the newer
        // callback.
        dialog.pendingCallback = callback;
    }
}
