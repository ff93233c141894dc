/*
 * Renders red envelope messages in the chat list and keeps their look in step with the envelope
 * packet's state. bindData sizes the background to the bubble width, styles it through
 * applyEnvelopeStatus, sets the greeting and attaches an EnvelopeClickListener.
 * RedEnvelopeDetailCallback also calls the static helpers. updateEnvelopeContent copies a fetched
 * EnvelopeDetail into the packet, restyles the views and hands the content to MsgManager.
 * hasClaimed backs the 'already claimed' checks by matching the current user id against stored
 * claims and, optionally, a detail's claims.
 */
package app.velmetix.provider;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.message.BaseMessageProvider;
import chat.message.MessageSpanBuilder;

import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.redenvelop.R;
import com.chat.redenvelop.model.Claims;
import com.chat.redenvelop.model.ClaimRecord;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.manager.MsgManager;

import java.util.ArrayList;

public class RedEnvelopeProvider extends BaseMessageProvider {
    /**
     * Volatile, so a write from a callback thread is seen on other threads;
     * RedEnvelopeDetailCallback clears it when a detail fetch fails.
     */
    public volatile boolean isClaiming = false;

    /**
     * Mutates baseContentMsgModel in place, so every holder of that object, such as the detail
     * callback, sees the new amounts, claims and status.
     */
    public static void updateEnvelopeContent(
            RedEnvelopeProvider provider,
            MessageSpanBuilder messageItem,
            EnvelopeDetail detail,
            RedEnvelopContent baseContentMsgModel,
            ImageView bgView,
            ImageView iconView,
            TextView tvStatus) {

        baseContentMsgModel.packet.remain_amount = detail.remainAmount;
        baseContentMsgModel.packet.remain_count = detail.remainCount;

        // Claims are rebuilt from scratch, replacing the stored list rather than merging with it.
        // When detail.claims is null the packet gets an empty list, not null, so hasClaimed still
        // scans it and finds no match.
        ArrayList<ClaimRecord> claimRecords = new ArrayList<>();
        if (detail.claims != null) {
            for (Claims claim : detail.claims) {
                ClaimRecord record = new ClaimRecord();
                record.claimTime = claim.claimTime;
                record.userId = claim.userId;
                record.amount = claim.amount;
                claimRecords.add(record);
            }
        }
        baseContentMsgModel.packet.claims = claimRecords;

        // Status must be written before applyEnvelopeStatus, which reads packet.status to choose
        // alpha and label.
        baseContentMsgModel.packet.status = detail.status;
        applyEnvelopeStatus(messageItem, baseContentMsgModel, bgView, iconView, tvStatus);
        WKMsg wkMsg = messageItem.msg;

        Log.d("RedEnvelopeProvider", "updateEnvelopeContent: wkMsg != null。。。。。。。。。。。" + (wkMsg != null));
        // With no backing message the views are still restyled, but nothing is handed to
        // MsgManager.
        if (wkMsg != null) {
            // Points the message at the updated content object before the manager call.
            wkMsg.baseContentMsgModel = baseContentMsgModel;
            Log.d("RedEnvelopeProvider", "updateEnvelopeContent: 准备去更新本地数据库中的消息。。。。。。。。。。。\n" + baseContentMsgModel);

            // Passes the message's clientMsgNO and the mutated content to
            // MsgManager.updateContentAndRefresh.
            MsgManager.getInstance().updateContentAndRefresh(wkMsg.clientMsgNO, baseContentMsgModel, true);
        }
    }

    /**
     * Sets image alpha and the status label from packet.status, packet.channel_type and whether
     * the current user has claimed. Example: status 'REFUNDED' with channel_type 2 and the user in
     * claims gives alpha 0.6 and claimed_single_short; with the user absent it gives
     * expired_short. Any status other than an exact 'ONGOING' dims both images to 0.6.
     */
    public static void applyEnvelopeStatus(
            MessageSpanBuilder messageItem,
            RedEnvelopContent baseContentMsgModel,
            ImageView bgView,
            ImageView iconView,
            TextView tvStatus) {

        // A null content or packet returns before any view is touched, so the views keep their
        // alpha, visibility and text; bindData sets bgView to 0.6 just before calling.
        if (baseContentMsgModel == null || baseContentMsgModel.packet == null) return;

        // Exact, case-sensitive match; a null status also counts as not ongoing.
        if (!"ONGOING".equals(baseContentMsgModel.packet.status)) {
            bgView.setAlpha(0.6f);
            iconView.setAlpha(0.6f);
            tvStatus.setVisibility(View.VISIBLE);

            // 检查是否是退款状态
            if ("REFUNDED".equals(baseContentMsgModel.packet.status)) {
                // For a refunded packet, only channel type 2 tells claimed apart from expired;
                // every other channel type shows expired.
                if (baseContentMsgModel.packet.channel_type == 2) {
                    // 检查自己是否领取
                    if (hasClaimed(baseContentMsgModel, null)) {
                        tvStatus.setText(R.string.red_envelope_claimed_single_short);
                    } else {
                        tvStatus.setText(R.string.red_envelope_expired_short);
                    }
                } else {
                    tvStatus.setText(R.string.red_envelope_expired_short);
                }
            } else {
                // For any other non-ongoing status, channel type 2 picks the label from the
                // current user's own claim.
                if (baseContentMsgModel.packet.channel_type == 2) {
                    // 检查自己是否已经领取
                    if (hasClaimed(baseContentMsgModel, null)) {
                        // 自己已领取
                        tvStatus.setText(R.string.red_envelope_claimed_single_short);
                    } else {
                        // 自己未领取
                        tvStatus.setText(R.string.red_envelope_claimed_short);
                    }
                } else {
                    // Other channel types choose the label by sender. When messageItem or its msg
                    // is null, the label stays visible with whatever text it had.
                    if (messageItem != null && messageItem.msg != null) {
                        WKChatIteMsgFromType fromType = BaseMessageProvider.getMsgFromType(messageItem.msg);
                        if (fromType == WKChatIteMsgFromType.SEND) {
                            // 自己发的
                            tvStatus.setText(R.string.red_envelope_claimed_short);
                        } else {
                            // 其他人发的
                            tvStatus.setText(R.string.red_envelope_claimed_single_short);
                        }
                    }
                }
            }
        } else {
            // 状态为 ONGOING：红包还在进行中
            // 检查自己是否已经领取了
            if (hasClaimed(baseContentMsgModel, null)) {
                // 自己已经领取了：显示为半透明
                bgView.setAlpha(0.6f);
                iconView.setAlpha(0.6f);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.red_envelope_claimed_single_short);
            } else {
                // 自己还没领取：正常透明度
                bgView.setAlpha(1.0f);
                iconView.setAlpha(1.0f);
                // GONE rather than INVISIBLE also frees the label's space in the layout.
                tvStatus.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns true only when the current uid is non-empty, content, packet and packet.claims are
     * all non-null, and the uid equals a userId in packet.claims or, failing that, in
     * detail.claims. If packet.claims is null the detail is never checked. Example: uid 'u1',
     * stored claims [u2] and detail claims [u1] give true; the same detail with stored claims null
     * gives false.
     */
    public static boolean hasClaimed(RedEnvelopContent content, EnvelopeDetail detail) {
        String currentUserId = AppConfig.getCurrentUid();
        Log.d("RedEnvelopeProvider", "hasClaimed:处理后  当前登录用户Id ----" + currentUserId);
        Log.d("RedEnvelopeProvider", "hasClaimed: ----content空了，" + (content == null));
        Log.d("RedEnvelopeProvider", "hasClaimed: ---content.packet-空了，" + ((content != null) ? (content.packet==null) : "还是content为空"));
        Log.d("RedEnvelopeProvider", "hasClaimed: --content.packet.claims--空了，" + ((content != null) ? (content.packet != null) ? (content.packet.claims==null) : "packet是null了" : "还是content为空"));
        if (!TextUtils.isEmpty(currentUserId) && content != null && content.packet != null && content.packet.claims != null) {
            Log.d("RedEnvelopeProvider", "hasClaimed: ----"+content.packet.toString());
            // 先检查 content 中的 claims
            for (ClaimRecord record : content.packet.claims) {
                // Calling equals on currentUserId means a record with a null userId never matches
                // and never throws.
                if (currentUserId.equals(record.userId)) {
                    return true;
                }
            }

            // 如果 content 中没有，再检查 detail 中的 claims
            if (detail != null && detail.claims != null) {
                for (Claims claim : detail.claims) {
                    if (currentUserId.equals(claim.userId)) {
                        return true;
                    }
                }
            }
            return false;
        }
        Log.d("RedEnvelopeProvider", "hasClaimed: ----空了，导致判断领取的时候判断出来的是没有领取");
        return false;
    }

    @Override
    public final int d() {
        return 19;
    }

    /**
     * attachToRoot is false, so the parent's layout params apply but the caller adds the view.
     */
    @Override
    public final View createItemView(LinearLayout parentLayout, WKChatIteMsgFromType msgType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_item_red_envelope, parentLayout, false);
    }

    @Override
    public final void bindItemView(int position, View view, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        // The base binding runs first; the checked style is only added for checked items and is
        // not undone here.
        super.bindItemView(position, view, messageItem, fromType);
        ConstraintLayout envelopeLayout = view.findViewById(R.id.envelopeLayout);
        if (envelopeLayout != null && messageItem.isChecked) {
            applyCheckedStyle(envelopeLayout, messageItem);
        }
    }

    @Override
    public final void bindData(int position, View view, MessageSpanBuilder messageItem, final WKChatIteMsgFromType fromType) {
        // A null content passes this cast; applyEnvelopeStatus and the greeting check both
        // tolerate it.
        RedEnvelopContent baseContentMsgModel = (RedEnvelopContent) messageItem.msg.baseContentMsgModel;

        ConstraintLayout envelopeLayout = view.findViewById(R.id.envelopeLayout);
        ImageView bgView = view.findViewById(R.id.ivBg);
        ImageView iconView = view.findViewById(R.id.ivIcon);
        TextView tvGreeting = view.findViewById(R.id.tvGreeting);
        TextView tvStatus = view.findViewById(R.id.tvStatus);

        // Default dim state; applyEnvelopeStatus overrides it unless the content or packet is
        // null.
        bgView.setAlpha(0.6f);
        // The background width follows the bubble width that the base provider computes for this
        // sender type and item.
        int bubbleWidth = BaseMessageProvider.getBubbleWidth(fromType, messageItem);
        android.view.ViewGroup.LayoutParams params = bgView.getLayoutParams();
        params.width = bubbleWidth;
        bgView.setLayoutParams(params);
        applyEnvelopeStatus(messageItem, baseContentMsgModel, bgView, iconView, tvStatus);
        // Fallback greeting, kept when content or packet is null; a non-empty metadata.greeting
        // replaces it.
        String greeting = context.getString(R.string.red_envelope_wish);
        if (baseContentMsgModel != null && baseContentMsgModel.packet != null) {
            if (baseContentMsgModel.packet.metadata != null && !TextUtils.isEmpty(baseContentMsgModel.packet.metadata.greeting)) {
                greeting = baseContentMsgModel.packet.metadata.greeting;
            } else {
                greeting = getContext().getString(R.string.red_envelope_wish);
            }
        }
        tvGreeting.setText(greeting);

        // A new listener is set on every bind with the current content and views, so a recycled
        // row does not keep the previous message's listener.
        envelopeLayout.setOnClickListener(new EnvelopeClickListener(this, messageItem, baseContentMsgModel, bgView, iconView, tvStatus, 0));
    }

    @Override
    public final void bindTimeLayout(View parentView, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        super.bindTimeLayout(parentView, messageItem, fromType);
        TextView msgTimeTv = parentView.findViewById(R.id.msgTimeTv);
        msgTimeTv.setTextColor(com.bumptech.glide.c_2.m(getContext(), R.color.color999));

        View timeLayout = parentView.findViewById(R.id.timeLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
        // RECEIVED messages put the time at bottom-start and every other type at bottom-end; the
        // step is skipped when the layout has no params yet.
        if (params != null) {
            WKChatIteMsgFromType type = BaseMessageProvider.getMsgFromType(messageItem.msg);
            if (type == WKChatIteMsgFromType.RECEIVED) {
                params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;
            } else {
                params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;
            }
            timeLayout.setLayoutParams(params);
        }
    }
}
