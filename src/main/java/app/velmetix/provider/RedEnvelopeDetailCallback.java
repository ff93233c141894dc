/*
 * Handles the result of fetching a red envelope's detail after a tap, and either shows the detail
 * screen or tries to open the envelope. The choice depends on whether the current user sent the
 * message, on the packet's channel_type, on its status and on RedEnvelopeProvider.hasClaimed.
 * Before the detail screen starts, RedEnvelopeProvider.updateEnvelopeContent copies the fresh
 * detail into the message content and restyles the bubble views held here. Otherwise
 * RedEnvelopeRepository.openEnvelope is called with a ClaimResultCallback that carries the same
 * views. A failed fetch only clears the provider's isClaiming flag and shows the error text.
 */
package app.velmetix.provider;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import chat.message.BaseMessageProvider;
import chat.message.MessageSpanBuilder;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;

import listener.ActionListener;

import app.chat.ui.ResultNotifier;

import repository.RedEnvelopeRepository;

/**
 * Captures the provider, the bound message, its content and the views of one bubble, so the
 * asynchronous result updates the row that was tapped.
 */
public final class RedEnvelopeDetailCallback implements ActionListener {
    public final ImageView bgView;
    public final ImageView iconView;
    public final RedEnvelopContent content;
    public final MessageSpanBuilder messageItem;
    /**
     * Supplies the Context used to start activities, and owns the isClaiming flag that is reset on
     * failure.
     */
    public final RedEnvelopeProvider provider;
    public final TextView tvStatus;

    /**
     * Stores references only; content is the same object that updateEnvelopeContent later mutates
     * in place.
     */
    public RedEnvelopeDetailCallback(RedEnvelopeProvider provider, ImageView iconView,
            MessageSpanBuilder messageItem,
            RedEnvelopContent content, ImageView bgView, TextView tvStatus) {
        this.provider = provider;
        this.iconView = iconView;
        this.messageItem = messageItem;
        this.content = content;
        this.bgView = bgView;
        this.tvStatus = tvStatus;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the repository delivers an EnvelopeDetail; any other type throws
        // ClassCastException here.
        final EnvelopeDetail detail = (EnvelopeDetail) obj;
        // Queues a task to run one second later through the icon view's message queue; because it
        // is queued before any branch, it runs whichever path follows.
        iconView.postDelayed(new com.xinbida.wukongim.message.timer.a_2(this, 27), 1000);

        // Sender decides the first split: SEND takes the first block, and every other type falls
        // to the channel_type checks further down.
        WKChatIteMsgFromType type = BaseMessageProvider.getMsgFromType(messageItem.msg);
        if (type == WKChatIteMsgFromType.SEND) {
            // With channel type 1, a message the current user sent always goes straight to the
            // detail screen, with no status or claim check.
            if (content.packet.channel_type == 1) {
                // Refreshes content and bubble from the fetched detail before the screen opens, so
                // the chat row already shows the new state.
                RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
                Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                // NEW_TASK lets startActivity succeed when the provider's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                provider.getContext().startActivity(intent);
            } else {
                // Case-insensitive comparison, so 'ongoing' or 'Ongoing' also take this branch.
                if ("ONGOING".equalsIgnoreCase(content.packet.status)) {
                    // Passing detail lets a claim count even when it appears only in the freshly
                    // fetched detail and not yet in the stored claims.
                    if (RedEnvelopeProvider.hasClaimed(content, detail)) {
                        Log.d("RedEnvelopeProvider", "onSuccess: 群聊进行中的红包， 自己是已否领取：true");
                        RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
                        Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                        intent.putExtra("detail", detail);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        provider.getContext().startActivity(intent);
                    } else {
                        Log.d("RedEnvelopeProvider", "onSuccess: 群聊进行中的红包， 自己是已否领取：false");
                        // Ongoing and not yet claimed: the envelope is opened instead and no
                        // detail screen is started here; the callback gets the same views and the
                        // tag 0.
                        RedEnvelopeRepository.openEnvelope(provider.getContext(), messageItem.msg.clientMsgNO, content, detail, new ClaimResultCallback(this, messageItem, content, bgView, iconView, tvStatus, 0));
                    }
                } else {
                    // Any status other than ongoing shows the detail screen, whether or not the
                    // user claimed.
                    RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
                    Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    provider.getContext().startActivity(intent);
                }
            }
        } else if (content.packet.channel_type == 1) {
            // A null detail means only the claims already stored in content are checked, not the
            // ones just fetched.
            if (RedEnvelopeProvider.hasClaimed(content, null)) {
                RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
                Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                provider.getContext().startActivity(intent);
            } else {
                // No matching stored claim, so an open is attempted with the tag 1.
                RedEnvelopeRepository.openEnvelope(provider.getContext(), messageItem.msg.clientMsgNO, content, detail, new ClaimResultCallback(this, messageItem, content, bgView, iconView, tvStatus, 1));
            }
        } else {
            // Received messages on other channel types follow the same shape as the sent group
            // path, except that hasClaimed again ignores the fetched detail.
            if ("ONGOING".equalsIgnoreCase(content.packet.status)) {
                if (RedEnvelopeProvider.hasClaimed(content, null)) {
                    RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
                    Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    provider.getContext().startActivity(intent);
                } else {
                    // Ongoing and unclaimed: open with the tag 2.
                    RedEnvelopeRepository.openEnvelope(provider.getContext(), messageItem.msg.clientMsgNO, content, detail, new ClaimResultCallback(this, messageItem, content, bgView, iconView, tvStatus, 2));
                }
            } else {
                RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
                Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                provider.getContext().startActivity(intent);
            }
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        provider.isClaiming = false;
        ResultNotifier.instance.show(2, msg);
    }
}
