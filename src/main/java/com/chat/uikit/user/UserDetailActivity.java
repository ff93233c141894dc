package com.chat.uikit.user;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * A user's detail, opened with the extras uid, isFriend and vercode.
 */
public class UserDetailActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        TextView uidTv = new TextView(this);
        uidTv.setText(getIntent().getStringExtra("uid"));
        root.addView(uidTv);
        return () -> root;
    }

    /** Read by callers that need this screen's class loaded before they use it. */
    public static boolean initToken = true;
}
