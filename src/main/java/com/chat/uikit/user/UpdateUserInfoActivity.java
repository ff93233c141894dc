package com.chat.uikit.user;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;

import app.chat.ui.ResultNotifier;
import b2.ViewBinding;

/**
 * Edits one field of the user's profile; the screen closes once the server saved it.
 */
public class UpdateUserInfoActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    public static void onUpdateResult(UpdateUserInfoActivity activity, int code, String msg) {
        if (code == 200) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            ResultNotifier.INSTANCE.showMessage(3, msg);
        }
    }
}
