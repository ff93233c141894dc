/*
 * onClick raises the provider's isClaiming flag before fetching, and whoever handles the answer
 * must lower it again. Until then, every bubble of that provider ignores taps.
 */
package app.velmetix.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.redenvelop.model.RedEnvelopContent;

import chat.message.MessageSpanBuilder;
import repository.RedEnvelopeRepository;

/**
 * A tap on an envelope bubble: fetches the envelope's detail from the server and hands it to a
 * RedEnvelopeDetailCallback. Taps while a lookup runs are ignored.
 */
public final class EnvelopeClickListener implements View.OnClickListener {
    public final RedEnvelopeProvider provider;
    public final MessageSpanBuilder messageItem;
    public final RedEnvelopContent content;
    public final ImageView bgView;
    public final ImageView iconView;
    public final TextView tvStatus;
    public final int kind;

    public EnvelopeClickListener(RedEnvelopeProvider provider, MessageSpanBuilder messageItem, RedEnvelopContent content,
                                 ImageView bgView, ImageView iconView, TextView tvStatus, int kind) {
        this.provider = provider;
        this.messageItem = messageItem;
        this.content = content;
        this.bgView = bgView;
        this.iconView = iconView;
        this.tvStatus = tvStatus;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // No content or packet means there is no packet_no to look up; a raised flag means another
        // lookup is still running.
        if (content == null || content.packet == null || provider.isClaiming) {
            return;
        }
        // Set before the request goes out so that a second tap arriving before the answer is
        // dropped; a quick double tap fetches only once.
        provider.isClaiming = true;
        RedEnvelopeRepository.fetchDetail(content.packet.packet_no,
                new RedEnvelopeDetailCallback(provider, iconView, messageItem, content, bgView, tvStatus));
    }
}
