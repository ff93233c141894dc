/*
 * The field's editor action builds a one-pair JSON body, the "key" extra mapped to the trimmed
 * text, and sends it with the logged-in user's uid to UserService.updateUserInfo. The reply goes
 * through a RequestDispatcher around a DispatchCallback, both of kind 11, to onUpdateResult. Code
 * 200 returns RESULT_OK and closes the screen; any other code shows the message through
 * ResultNotifier with kind 3.
 */
package com.chat.uikit.user;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;

import account.RequestDispatcher;
import app.chat.ui.ResultNotifier;
import androidx.viewbinding.ViewBinding;
import upload.DispatchCallback;
import user.UserService;

/**
 * Edits one field of the user's profile; the screen closes once the server saved it.
 */
public class UpdateUserInfoActivity extends WKBaseActivity {
    public EditText contentEt;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        contentEt = new EditText(this);
        root.addView(contentEt);
        return () -> root;
    }

    /** The field named by the "key" extra starts as the "value" extra; the field's action saves it. */
    @Override
    public void initListener() {
        contentEt.setText(getIntent().getStringExtra("value"));
        contentEt.setOnEditorActionListener((v, actionId, event) -> {
            JSONObject body = new JSONObject();
            // The key is read again on each save; for example, key "name" and typed text " Ann "
            // send {"name":"Ann"}.
            body.put(getIntent().getStringExtra("key"), v.getText().toString().trim());
            new WKBaseModel().request(WKBaseModel.createService(UserService.class).updateUserInfo(AppConfig.getLoginUser().uid, body),
                    new RequestDispatcher(new DispatchCallback(this, 11), 11));
            // Returning true takes every action, whatever its actionId, so each press sends
            // another request.
            return true;
        });
    }

    public static void onUpdateResult(UpdateUserInfoActivity activity, int code, String msg) {
        if (code == 200) {
            // The result is set before finish, so the caller receives RESULT_OK.
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            ResultNotifier.INSTANCE.showMessage(3, msg);
        }
    }
}
