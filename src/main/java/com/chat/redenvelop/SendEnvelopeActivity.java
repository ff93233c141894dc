/*
 * Hosts SendEnvelopeFragment in a FrameLayout with a generated id. initView gives the fragment its
 * channel and maxCount first and then adds it with commitNow, so both are set before the
 * fragment's view is created.
 */
package com.chat.redenvelop;

import android.view.View;
import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.SendEnvelopeFragment;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import androidx.viewbinding.ViewBinding;

/**
 * Sends a red envelope in a group (extras channelId and channelType): the count is limited to the
 * group's members as the IM library holds them.
 */
public class SendEnvelopeActivity extends WKBaseActivity {
    public final SendEnvelopeFragment fragment = new SendEnvelopeFragment();
    private FrameLayout root;

    @Override
    public ViewBinding getViewBinding() {
        root = new FrameLayout(this);
        root.setId(View.generateViewId());
        return () -> root;
    }

    @Override
    public void initView() {
        // A missing channelType extra falls back to 2.
        fragment.channel = new WKChannel(getIntent().getStringExtra("channelId"), getIntent().getByteExtra("channelType", (byte) 2));
        // maxCount is the size of the member list the IM library returns at this moment; an empty
        // list gives 0.
        fragment.maxCount = WKIM.getInstance().getChannelMembersManager()
                .getMembers(fragment.channel.channelID, fragment.channel.channelType).size();
        getFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
    }
}
