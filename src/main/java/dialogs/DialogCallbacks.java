/*
 * Settings-prompt listener that also keeps a kind and a permission result callback; the
 * constructor passes the context on to PermissionSettingsListener.
 */
package dialogs;

import android.content.Context;

import uikit.PermissionSettingsListener;
import widgets.PermissionResultCallback;

/** Dialog choices; kind 2 is the permission prompt, whose confirm opens the app's settings page. */
public class DialogCallbacks extends PermissionSettingsListener {
    public final int kind;
    public final PermissionResultCallback callback;

    public DialogCallbacks(int kind, Context context, PermissionResultCallback callback) {
        super(context);
        this.kind = kind;
        this.callback = callback;
    }
}
