/*
 * Handles a dialog's dismissal by calling onDialogDismissed(true) on the activity of the owning
 * TabActivityCallback.
 */
package app.chat.ui;

import app.chat.ui2.TabActivityCallback;

public final class DismissListener extends com.bumptech.glide.c_2 {
    public final TabActivityCallback owner;

    @Override
    public final void onDismiss() {
        owner.activity.onDialogDismissed(true);
    }

    public DismissListener(TabActivityCallback tabActivityCallback) {
        this.owner = tabActivityCallback;
    }
}
