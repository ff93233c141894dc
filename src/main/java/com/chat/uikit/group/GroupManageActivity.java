package com.chat.uikit.group;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.ui.components.SwitchView;

import b2.ViewBinding;
import group.GroupManageView;

/**
 * The group-manage screen: the group's switches and the group actions.
 */
public class GroupManageActivity extends WKBaseActivity implements GroupManageView {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    /** A switch change the server refused: the switch goes back and the message is shown. */
    public void onSwitchFailed(SwitchView switchView, String msg) {
        switchView.setChecked(!switchView.isChecked());
        showToast(msg);
    }
}
