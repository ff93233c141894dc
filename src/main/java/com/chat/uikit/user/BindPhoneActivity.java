/*
 * Builds a phone field and a send-code button in code. A tap sends the trimmed phone as a JSON
 * body with a "phone" key to UserService.sendBindPhoneCode. The reply goes through a
 * DispatchCallback of kind 4, wrapped around a BindPhoneHolder for this screen, to
 * onVerifyCodeResult, which sets codeSent or shows the server's message.
 */
package com.chat.uikit.user;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.login.entity.VerfiCodeResult;
import com.chat.uikit.R;

import account.BindPhoneHolder;
import app.callback.DispatchCallback;
import androidx.viewbinding.ViewBinding;
import user.UserService;

/**
 * Binds a phone number to the account with a code sent to it.
 */
public class BindPhoneActivity extends WKBaseActivity {
    /** Whether the server has sent the code. */
    public boolean codeSent;
    /**
     * Both views are created in getViewBinding and wired in initListener, so initListener needs
     * getViewBinding to have run.
     */
    public EditText phoneEt;
    public Button sendCodeBtn;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        phoneEt = new EditText(this);
        phoneEt.setHint(R.string.login_phone_hint);
        root.addView(phoneEt);
        sendCodeBtn = new Button(this);
        sendCodeBtn.setText(R.string.get_verfi_code);
        root.addView(sendCodeBtn);
        return () -> root;
    }

    /** The send-code button asks the server to send a code to the typed phone; an empty field only shows a toast. */
    @Override
    public void initListener() {
        sendCodeBtn.setOnClickListener(v -> {
            // Trimming makes a field of only spaces count as empty, so it shows the toast and
            // sends nothing.
            String phone = phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.bind_phone_empty));
                return;
            }
            // Each tap builds a new body and sends a new request, so repeated taps send repeated
            // requests.
            JSONObject body = new JSONObject();
            body.put("phone", phone);
            new WKBaseModel().request(WKBaseModel.createService(UserService.class).sendBindPhoneCode(body),
                    new DispatchCallback(new BindPhoneHolder(this), 4));
        });
    }

    /** The send-code result: 200 marks the code as sent; any other code shows the server's message. */
    public static void onVerifyCodeResult(BindPhoneActivity activity, int code, String msg, VerfiCodeResult result) {
        if (code == 200) {
            // codeSent is only ever set to true here, so a later failed request leaves an earlier
            // true in place.
            activity.codeSent = true;
        } else {
            activity.showToast(msg);
        }
    }
}
