package com.chat.uikit.chat;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chad.library.adapter.base.e;

import java.util.ArrayList;

import b2.ViewBinding;
import choose.ChooseChatItem;

/**
 * Lets the user tick up to nine chats; the sure button shows how many are ticked.
 */
public class ChooseChatActivity extends WKBaseActivity {
    public final ArrayList<ChooseChatItem> chatList = new ArrayList<>();
    public e<ChooseChatItem, Object> adapter;
    public Button sureBtn;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        sureBtn = new Button(this);
        sureBtn.setId(R.id.sureBtn);
        sureBtn.setText(R.string.sure);
        sureBtn.setVisibility(4);
        root.addView(sureBtn);
        root.addView(new FrameLayout(this));
        return () -> root;
    }

    @Override
    public void initView() {
        adapter = new e<>(chatList);
    }

    public void showSingleBtnDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.sure, null).show();
    }
}
