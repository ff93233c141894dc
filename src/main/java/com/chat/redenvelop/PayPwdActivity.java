/*
 * Shows a password field and a sure button. A tap hands the field's text to
 * RedEnvelopeRepository.setPassword, whose answer goes through GroupRequestCallback to
 * ForwardingCallback kind 26. The title and the modify flag both come from the modify extra.
 */
package com.chat.redenvelop;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.google.android.material.navigation.ForwardingCallback;

import app.channel.GroupRequestCallback;
import androidx.viewbinding.ViewBinding;
import repository.RedEnvelopeRepository;

/**
 * Sets the payment password (extra modify: a password is set already and is being changed);
 * closes once the server has saved it.
 */
public class PayPwdActivity extends WKBaseActivity {
    public boolean modify;
    public EditText pwdEt;
    public Button sureBtn;

    @Override
    public void setTitle(TextView titleTV) {
        // modify is filled in here, so it reads false until setTitle has run; a missing extra also
        // gives false and the set-password title.
        modify = getIntent().getBooleanExtra("modify", false);
        titleTV.setText(modify ? R.string.pay_pwd_modify : R.string.pay_pwd_set);
    }

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pwdEt = RedEnvelopeRepository.passwordField(this);
        sureBtn = new Button(this);
        sureBtn.setText(R.string.sure);
        root.addView(pwdEt);
        root.addView(sureBtn);
        return () -> root;
    }

    /**
     * The password goes as typed, untrimmed, and each tap starts a new request.
     */
    @Override
    public void initListener() {
        // The server's status and message reach ForwardingCallback's default kind.
        sureBtn.setOnClickListener(v -> RedEnvelopeRepository.setPassword(pwdEt.getText().toString(),
                new GroupRequestCallback(new ForwardingCallback(this, 26)::onResult, 2)));
    }
}
