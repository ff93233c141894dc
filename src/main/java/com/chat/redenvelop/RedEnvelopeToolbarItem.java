/*
 * Supplies a toolbar entry whose callback is this object; a tap opens a send screen and passes it
 * channelId and channelType.
 */
package com.chat.redenvelop;

import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;

import endpoint.ToolbarItem;
import events.FileSelectCallback;

/**
 * The chat toolbar's red-envelope item: a tap opens the one-to-one send in a person chat and the
 * group send in a group.
 */
public final class RedEnvelopeToolbarItem implements FileSelectCallback {
    @Override
    public Object invoke(Object chat) {
        return new ToolbarItem("wk_chat_toolbar_red_envelope", R.drawable.ic_red_envelope, R.drawable.ic_red_envelope, null, this);
    }

    @Override
    public void openContactsPicker(ChatActivity chat) {
        // Only channelType 1 goes to SingleSendActivity, which also builds its channel with type
        // 1; every other type goes to SendEnvelopeActivity.
        Class<?> screen = chat.channelType == 1 ? SingleSendActivity.class : SendEnvelopeActivity.class;
        chat.startActivity(new Intent(chat, screen).putExtra("channelId", chat.channelId).putExtra("channelType", chat.channelType));
    }
}
