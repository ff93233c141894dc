/*
 * Builds a vertical form in code: a label naming the current server, account and phone fields, a
 * login button, and register and terms entries. Login only checks that both fields still hold text
 * after trimming, then opens the verification-code screen with them as extras. Nothing is sent to
 * the server here.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;
import com.google.android.material.navigation.ForwardingCallback;

import androidx.viewbinding.ViewBinding;
import hd.IdManager;

/**
 * The login screen that the server-ID screen opens (extra "from" tells who asked); it names the
 * chosen server, takes the account and the phone number and goes on to the verification code.
 */
public class WKLoginActivity extends WKBaseActivity {
    public TextView termsTv;
    public EditText uidEt;
    public EditText phoneEt;
    public Button loginBtn;
    public TextView registerTv;

    @Override
    public ViewBinding getViewBinding() {
        TextView serverTv = new TextView(this);
        // The server ID is read from IdManager each time the view is built and formatted into the
        // login_server string.
        serverTv.setText(getString(R.string.login_server, IdManager.getInstance().serverId));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(serverTv);
        uidEt = new EditText(this);
        uidEt.setHint(R.string.login_uid_hint);
        root.addView(uidEt);
        phoneEt = new EditText(this);
        phoneEt.setHint(R.string.login_phone_hint);
        root.addView(phoneEt);
        loginBtn = new Button(this);
        loginBtn.setText(R.string.id_login);
        loginBtn.setOnClickListener(v -> login());
        root.addView(loginBtn);
        registerTv = addEntry(root, getString(R.string.register), v -> startActivity(new Intent(this, WKRegisterActivity.class)));
        // A tap on terms goes to ForwardingCallback with kind 23, while register opens
        // WKRegisterActivity directly.
        termsTv = addEntry(root, getString(R.string.agreement_title), new ForwardingCallback(this, 23));
        return () -> root;
    }

    /** Opens the verification-code login for the account and phone; both must be filled in. */
    private void login() {
        String uid = uidEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // Whitespace alone counts as empty after trim: "  " shows the login_empty toast and no
        // screen starts.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_empty));
            return;
        }
        // The uid and phone extras carry the trimmed values.
        startActivity(new Intent(this, InputLoginAuthVerifCodeActivity.class).putExtra("uid", uid).putExtra("phone", phone));
    }

    @Override
    public void setTitle(TextView titleTV) {
        // The title reuses the id_login string that the button shows.
        titleTV.setText(R.string.id_login);
    }
}
