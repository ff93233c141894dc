package com.chat.login.ui;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;

import b2.ViewBinding;
import hd.IdManager;

/**
 * The login screen that the server-ID screen opens (extra "from" tells who asked); it names the
 * chosen server.
 */
public class WKLoginActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        TextView serverTv = new TextView(this);
        serverTv.setText(getString(R.string.login_server, IdManager.getInstance().serverId));
        return () -> serverTv;
    }

    @Override
    public void setTitle(TextView titleTV) {
        titleTV.setText(R.string.id_login);
    }
}
