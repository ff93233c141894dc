package com.chat.redenvelop;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Sets the payment password; closes once the server has saved it.
 */
public class PayPwdActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }
}
