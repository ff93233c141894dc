package com.chat.uikit.contacts;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import b2.ViewBinding;
import io.reactivex.rxjava3.core.ObservableEmitter;

/** The contacts list. */
public class ContactsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    /** Emits the stored info of the channel (the asked one when none is stored), then completes. */
    public static void subscribeChannel(ContactsActivity activity, WKChannel channel, ObservableEmitter<Object> emitter) {
        WKChannel stored = WKIM.getInstance().getChannelManager().getChannel(channel.channelID, channel.channelType);
        emitter.onNext(stored != null ? stored : channel);
        emitter.onComplete();
    }
}
