package com.chat.login.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;
import com.google.android.material.navigation.l_2;

import b2.ViewBinding;
import hd.IdManager;

/**
 * The login screen that the server-ID screen opens (extra "from" tells who asked); it names the
 * chosen server.
 */
public class WKLoginActivity extends WKBaseActivity {
    public TextView termsTv;

    @Override
    public ViewBinding getViewBinding() {
        TextView serverTv = new TextView(this);
        serverTv.setText(getString(R.string.login_server, IdManager.getInstance().serverId));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(serverTv);
        termsTv = new TextView(this);
        termsTv.setText(R.string.agreement_title);
        termsTv.setOnClickListener(new l_2(this, 23));
        root.addView(termsTv);
        return () -> root;
    }

    @Override
    public void setTitle(TextView titleTV) {
        titleTV.setText(R.string.id_login);
    }
}
