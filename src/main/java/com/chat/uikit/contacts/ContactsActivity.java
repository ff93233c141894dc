/*
 * Builds the contacts screen as one column: two header items from ToolbarItemFactory, an
 * add-friends entry, then one entry per followed channel of type 1. Each friend goes through an
 * Observable whose source is a ClickCallback, and each channel it emits becomes a chat entry.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ToolbarItemFactory;
import app.ui.callbacks.ClickCallback;
import androidx.viewbinding.ViewBinding;
import components.IconMenuItem;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/** The contacts list. */
public class ContactsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    /** The header entries (new friends, the saved groups, add friends), then a line per friend that opens the chat. */
    @Override
    public void initView() {
        LinearLayout root = (LinearLayout) wkVBinding.getRoot();
        ChatViewModel viewModel = new ChatViewModel(getApplication());
        // Types 1 and 2 each yield one IconMenuItem, added in that order above the add-friends
        // entry.
        for (int type = 1; type <= 2; type++) {
            root.addView(((IconMenuItem) new ToolbarItemFactory(viewModel, type).invoke(null)).newView(this));
        }
        addEntry(root, getString(R.string.add_friends), v -> startActivity(new Intent(this, AddFriendsActivity.class)));
        for (WKChannel friend : WKIM.getInstance().getChannelManager().getFollowed((byte) 1)) {
            // Only onNext is handled here; each emitted channel adds one entry to root.
            Observable.create(new ClickCallback(0, this, friend)).subscribe(channel -> ChatActivity.addChannelEntry(this, root, (WKChannel) channel));
        }
    }

    /** Emits the stored info of the channel (the asked one when none is stored), then completes. */
    public static void subscribeChannel(ContactsActivity activity, WKChannel channel, ObservableEmitter<Object> emitter) {
        WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(channel.channelID, channel.channelType);
        // Emits exactly one item before completing, so each subscription adds one entry.
        emitter.onNext(stored != null ? stored : channel);
        emitter.onComplete();
    }
}
