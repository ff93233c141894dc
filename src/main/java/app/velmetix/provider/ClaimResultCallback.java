/*
 * onSuccess runs twice per claim. First it gets the ClaimedResult, which starts a detail fetch
 * answered back to this same callback. Then it gets the EnvelopeDetail, which clears the
 * provider's claiming flag, updates the message's envelope content and bubble views through
 * RedEnvelopeProvider.updateEnvelopeContent, and opens the detail screen. A failure at either step
 * clears the flag and shows the message.
 */
package app.velmetix.provider;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.ClaimedResult;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;

import app.chat.ui.ResultNotifier;
import chat.message.MessageSpanBuilder;
import listener.ActionListener;
import repository.RedEnvelopeRepository;

/**
 * Gets the result of a claim started from a bubble: the envelope's detail after the claim is
 * copied into the message and the detail screen opens. branch tells which detail-callback path claimed.
 */
public final class ClaimResultCallback implements ActionListener {
    public final RedEnvelopeDetailCallback detailCallback;
    public final MessageSpanBuilder messageItem;
    public final RedEnvelopContent content;
    public final ImageView bgView;
    public final ImageView iconView;
    public final TextView tvStatus;
    public final int branch;

    public ClaimResultCallback(RedEnvelopeDetailCallback detailCallback, MessageSpanBuilder messageItem,
                               RedEnvelopContent content, ImageView bgView, ImageView iconView, TextView tvStatus, int branch) {
        this.detailCallback = detailCallback;
        this.messageItem = messageItem;
        this.content = content;
        this.bgView = bgView;
        this.iconView = iconView;
        this.tvStatus = tvStatus;
        this.branch = branch;
    }

    /**
     * A ClaimedResult asks the server for the envelope's detail, answered to this callback too; the
     * detail is stored in the message and shown.
     */
    @Override
    public void onSuccess(Object obj) {
        // Reusing this callback for the fetch means the second answer arrives here with the same
        // message and views.
        if (obj instanceof ClaimedResult) {
            RedEnvelopeRepository.fetchDetail(((ClaimedResult) obj).packet.packet_no, this);
            return;
        }
        EnvelopeDetail detail = (EnvelopeDetail) obj;
        RedEnvelopeProvider provider = detailCallback.provider;
        // Cleared here so that EnvelopeClickListener accepts taps again.
        provider.isClaiming = false;
        RedEnvelopeProvider.updateEnvelopeContent(provider, messageItem, detail, content, bgView, iconView, tvStatus);
        Intent intent = new Intent(provider.getContext(), RedEnvelopeDetailActivity.class);
        intent.putExtra("detail", detail);
        // The provider's context need not be an Activity, and starting an activity from any other
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        provider.getContext().startActivity(intent);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Without this reset, every later tap on an envelope bubble would be ignored.
        detailCallback.provider.isClaiming = false;
        ResultNotifier.instance.show(2, msg);
    }
}
