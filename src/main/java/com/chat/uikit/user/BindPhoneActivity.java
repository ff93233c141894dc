package com.chat.uikit.user;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.entity.VerfiCodeResult;

import b2.ViewBinding;

/**
 * Binds a phone number to the account with a code sent to it.
 */
public class BindPhoneActivity extends WKBaseActivity {
    /** Whether the server has sent the code. */
    public boolean codeSent;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    /** The send-code result: 200 marks the code as sent; any other code shows the server's message. */
    public static void onVerifyCodeResult(BindPhoneActivity activity, int code, String msg, VerfiCodeResult result) {
        if (code == 200) {
            activity.codeSent = true;
        } else {
            activity.showToast(msg);
        }
    }
}
