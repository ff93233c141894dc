// Stand-in for XPopup's BasePopupView: a popup over the activity, shown with q() and dismissed with d().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import nd.PopupInfo;

/**
 * In this stub a plain object drives a Dialog; XPopup's BasePopupView is itself a FrameLayout
 * shown over the activity.
 */
public class BasePopupView {
    public final PopupInfo a = new PopupInfo();
    public final Context context;
    protected Dialog dialog;

    public BasePopupView(Context context) {
        this.context = context;
    }

    protected View createContent() {
        return new View(context);
    }

    /**
     * Shows the popup; the settings in a decide whether back and an outside touch dismiss it.
     */
    public BasePopupView q() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(createContent());
        }
        dialog.setCancelable(!Boolean.FALSE.equals(a.a));
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(a.b));
        dialog.show();
        return this;
    }

    public void d() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
