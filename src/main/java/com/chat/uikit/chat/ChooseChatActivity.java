/*
 * Builds a chat picker from the IM library's conversations: each conversation becomes a
 * ChooseChatItem over its channel, listed one line each with a tick mark when checked. Tapping a
 * line goes to a DispatchCallback. The sure button collects every checked channel, shows their
 * avatars in a dialog, and only the dialog's sure button hands the list to
 * FixedFloatHelper.onChosen. The adapter, the line text and the sure handler all read chatList, so
 * all three see the same checked flags.
 */
package com.chat.uikit.chat;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chad.library.adapter.base.e;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKUIConversationMsg;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import app.chat.fixedfloat.FixedFloatHelper;
import app.chat.ui2.ChannelAvatarAdapter;
import app.chat.ui2.ChatViewModel;
import androidx.viewbinding.ViewBinding;
import choose.ChooseChatItem;
import upload.DispatchCallback;

/**
 * Lets the user tick up to nine chats; the sure button shows how many are ticked and, once the
 * avatars of the ticked chats are confirmed, hands them on.
 */
public class ChooseChatActivity extends WKBaseActivity {
    /**
     * Filled once in initView, in the order the conversation map yields its values; it stays empty
     * when there are no conversations.
     */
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
        // 4 is View.INVISIBLE: the button keeps its place at the top of the layout but is not
        // shown.
        sureBtn.setVisibility(4);
        root.addView(sureBtn);
        return () -> root;
    }

    @Override
    public void initView() {
        // The chats to choose from are the IM library's conversations.
        for (WKUIConversationMsg conversation : WKIM.getInstance().getConversationManager().conversations.values()) {
            chatList.add(new ChooseChatItem(WKIM.getInstance().getChannelManager().getOrCreate(conversation.channelID, conversation.channelType)));
        }
        adapter = new e<>(chatList);
        adapter.setOnItemClickListener(new DispatchCallback(this, 0));
        showLines((ViewGroup) wkVBinding.getRoot(), adapter, item -> (item.checked ? "✓ " : "") + ChatActivity.nameOf(item.channel), null);
        sureBtn.setOnClickListener(v -> {
            // The ticked channels go out in the picker's result list, which the choose-chat
            // callback reads as channels.
            ArrayList chosen = new ArrayList<>();
            for (ChooseChatItem item : chatList) {
                if (item.checked) {
                    chosen.add(item.channel);
                }
            }
            // The avatars are shown before anything is handed on; cancelling the dialog leaves the
            // ticks as they are and passes nothing.
            RecyclerView avatars = new RecyclerView(this);
            avatars.setAdapter(new ChannelAvatarAdapter(new ChatViewModel(getApplication()), chosen));
            new AlertDialog.Builder(this).setView(avatars).setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.sure, (dialog, which) -> new FixedFloatHelper(this, 0).onChosen(chosen))
                    .show();
        });
    }

    public void showSingleBtnDialog(String msg) {
        // A message dialog with one button, which only closes it.
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.sure, null).show();
    }
}
