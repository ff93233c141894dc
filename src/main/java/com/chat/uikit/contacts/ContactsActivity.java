package com.chat.uikit.contacts;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ToolbarItemFactory;
import b2.ViewBinding;
import components.IconMenuItem;
import io.reactivex.rxjava3.core.ObservableEmitter;

/** The contacts list. */
public class ContactsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    /** The header entries: new friends and the saved groups. */
    @Override
    public void initView() {
        ChatViewModel viewModel = new ChatViewModel(getApplication());
        for (int type = 1; type <= 2; type++) {
            ((LinearLayout) wkVBinding.getRoot()).addView(((IconMenuItem) new ToolbarItemFactory(viewModel, type).invoke(null)).newView(this));
        }
    }

    /** Emits the stored info of the channel (the asked one when none is stored), then completes. */
    public static void subscribeChannel(ContactsActivity activity, WKChannel channel, ObservableEmitter<Object> emitter) {
        WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(channel.channelID, channel.channelType);
        emitter.onNext(stored != null ? stored : channel);
        emitter.onComplete();
    }
}
