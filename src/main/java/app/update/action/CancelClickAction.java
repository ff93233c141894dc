/*
 * Only dismisses: kind and data are stored, but onClick reads neither, so every kind closes its
 * dialog the same way.
 */
package app.update.action;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog (kind 7: the update dialog, whose version is kept in data).
 */
public final class CancelClickAction implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Dialog dialog;

    public CancelClickAction(int kind, Object data, Dialog dialog) {
        this.kind = kind;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
