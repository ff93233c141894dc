/*
 * Builds the styled text shown for a chat text message, turning the message's entities into link,
 * command and mention spans and then marking emoji with image spans. The constructor runs
 * applyEntities once and drops any exception it throws, which can leave text unset or partly
 * built. Replacing a mention changes the text length, so applyEntities tracks how far later
 * positions move and applies the same shifts when placing emoji found in the original display
 * text. Taps on links and mentions are handed on to listener.
 */
package chat.message;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.camera.camera2.internal.s1_2;

import com.bumptech.glide.c_2;
import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKMsgEntity;

import android.support.v4.media.session.f_2;
import app.chat.fixedfloat.FixedFloatHelper;
import app.chat.ui.LinkPatterns;
import app.chat.ui.ListUtils;
import app.dispatch.TaskDispatcher;
import app.media.ClickableContent;
import app.util.NormalClickableSpan;
import host.MessageHost;
import items.ChooseItem;
import theme.ChatColors;
import emoji.EmojiDrawables;
import emoji.EmojiPatterns;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MessageSpanBuilder extends ChooseItem {
    /**
     * Stays null until applyEntities runs for a type 1 message that has a content model.
     */
    public SpannableStringBuilder text;
    public WKMsg msg;
    public int offsetShift = 0;
    public boolean linkify = true;
    public boolean hasImages = false;
    public final FixedFloatHelper listener;
    public WKMsg replyMsg;
    public WKMsg forwardMsg;
    public boolean showAvatar;
    public boolean showName;
    public boolean isEdited;
    public boolean hasMentions;
    public boolean hasLinks;
    public boolean hasCommands;
    public boolean isChecked;

    public MessageSpanBuilder(MessageHost host, WKMsg msg, FixedFloatHelper listener) {
        this.msg = msg;
        this.listener = listener;
        // A tap on a mention (TaskDispatcher kind 3) opens the mentioned user's detail.
        handler = (uid, groupId) -> listener.startUserDetail(uid, groupId);
        if (msg != null) {
            try {
                applyEntities(host, msg);
            } catch (Exception e) {
            }
        }
    }

    // Prefers the edited content when the message was edited.
    public final String getDisplayText() {
        String baseContent = msg.baseContentMsgModel.getDisplayContent();
        WKMessageContent editMsgModel = msg.remoteExtra.contentEditMsgModel;
        if (editMsgModel != null && !TextUtils.isEmpty(editMsgModel.getDisplayContent())) {
            baseContent = msg.remoteExtra.contentEditMsgModel.getDisplayContent();
        }
        return baseContent;
    }

    public final void applyEntities(MessageHost host, WKMsg msg) {
        // Only messages of type 1 with a content model get spans; any other message leaves text as
        // it was.
        if (msg.type != 1 || msg.baseContentMsgModel == null) return;
        text = new SpannableStringBuilder();
        text.append(getDisplayText());
        ChatActivity activity = (ChatActivity) host;

        // Length change caused by replacing mentions, applied to later positions.
        int mOffset = 0;
        // The original offset of each replaced mention and the length change it made.
        ArrayList<int[]> shifts = new ArrayList<>();
        if (ListUtils.isNotEmpty(msg.baseContentMsgModel.entities)) {
            for (WKMsgEntity e : msg.baseContentMsgModel.entities) {
                // Entity offsets refer to the unmodified display text, so mOffset adds the growth
                // from mentions already replaced. For example, a mention at offset 6 of length 4
                // replaced by an 8-character label makes mOffset 4, and a later entity at offset
                // 12 then starts at 16.
                int start = mOffset + e.offset;
                int finish = start + e.length;
                // Entities that run past the current text are skipped and leave mOffset unchanged.
                if (finish > text.length() || start > text.length())
                    continue;

                if (e.type.equals("link")) {
                    // The link text is read from the original display text at the unshifted
                    // offsets, while the spans use the shifted start and finish. It is URL content
                    // when it matches the URL or email pattern, and Other otherwise.
                    String url = getDisplayText().substring(e.offset, e.offset + e.length);
                    ClickableContent clickableContent = new ClickableContent(LinkPatterns.urlPattern.matcher(url).matches() || LinkPatterns.emailPattern.matcher(url).matches() ? NormalClickableTypes.URL : NormalClickableTypes.Other, url);
                    NormalClickableSpan normalClickableSpan = new NormalClickableSpan(true, c_2.m(activity, R.color.blue), clickableContent, new s1_2(this, url, host, activity));
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(normalClickableSpan, start, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (e.type.equals("bot_command")) {
                    text.setSpan(new UnderlineSpan(), start, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (e.type.equals("mention")) {
                    String mentionUid = e.value;
                    String myUid = AppConfig.getLoginUID();
                    if (start < 0 || finish > text.length() || start >= finish)
                        continue;

                    String mentionName;
                    // A uid of "-1" keeps the text already in the message instead of looking up a
                    // channel member.
                    if (mentionUid.equals("-1")) {
                        mentionName = text.subSequence(start, finish).toString();
                    } else {
                        WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(activity.getChannel().channelID, activity.getChannel().channelType, mentionUid);
                        // Name precedence is remark, then memberRemark, then memberName. An
                        // unknown member gives an empty name, which falls back to the message text
                        // below.
                        mentionName = member != null ? (TextUtils.isEmpty(member.remark) ?
                                TextUtils.isEmpty(member.memberRemark) ? member.memberName : member.memberRemark : member.remark) : "";
                    }
                    if (TextUtils.isEmpty(mentionName)) {
                        mentionName = text.subSequence(start, finish).toString();
                    }
                    if (!mentionName.startsWith("@")) {
                        mentionName = "@" + mentionName;
                    }

                    // The label built by f_2.O replaces the entity range, so its length, not
                    // e.length, sets the shift recorded below.
                    String mentionNameWithSpace = f_2.O(mentionName, " ");
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(mentionNameWithSpace);
                    stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, mentionNameWithSpace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Empty uids and "-1" get colored text only, never a click span.
                    boolean allowClick = !TextUtils.isEmpty(mentionUid) && !mentionUid.equals("-1");
                    int color;
                    // Mentions in the current user's own messages are white; mentions in all other
                    // messages use a fixed color value.
                    if (msg.fromUID.equals(myUid)) {
                        color = c_2.m(activity, R.color.white);
                    } else {
                        Paint paint = ChatColors.paint;
                        color = -16743170;
                    }
                    if (allowClick && listener != null) {
                        String channelId = "";
                        if (msg.channelType == 2) {
                            channelId = msg.channelID;
                        }
                        // When channelType is 2, the remind value joins the uid and channel ID
                        // with "|"; otherwise it is the uid alone.
                        String remindValue = !TextUtils.isEmpty(channelId) ? f_2.B(mentionUid, "|", channelId) : mentionUid;
                        stringBuilder.setSpan(new NormalClickableSpan(false, color,
                                        new ClickableContent(NormalClickableTypes.Remind, remindValue),
                                        new TaskDispatcher(this, 3, mentionUid, channelId))
                                , 0, mentionNameWithSpace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        stringBuilder.setSpan(new ForegroundColorSpan(color), 0, mentionNameWithSpace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    text.replace(start, finish, stringBuilder);
                    // Records the original offset together with the length change, so emoji
                    // positions can be shifted by the same amounts.
                    shifts.add(new int[]{e.offset, mentionNameWithSpace.length() - e.length});
                    mOffset += mentionNameWithSpace.length() - e.length;
                }
            }
        } else {
            // When there are no entities, links are applied by ListUtils.applyLinkSpans instead.
            ListUtils.applyLinkSpans(activity, activity.getChannel(), msg, text, listener);
        }
        // Emoji positions are found in the unmodified display text, then shifted by the length
        // changes of the mentions before them.
        Matcher matcher = ((Pattern) EmojiPatterns.INSTANCE.value).matcher(getDisplayText());
        ArrayList<int[]> emojiPositions = new ArrayList<>();
        while (matcher.find()) {
            emojiPositions.add(new int[]{matcher.start(), matcher.end()});
        }

        for (int i = emojiPositions.size() - 1; i >= 0; i--) {
            int start = emojiPositions.get(i)[0];
            int end = emojiPositions.get(i)[1];
            int shift = 0;
            for (int[] mention : shifts) {
                // Only mentions whose original offset lies before the emoji move it. For example,
                // shifts of {6, +4} and an emoji at 20..22 place the span at 24..26.
                if (mention[0] < start) shift += mention[1];
            }
            int vStart = start + shift;
            int vEnd = end + shift;
            if (vStart < 0) {
                vStart = 0;
            }
            // Shifted ranges that fall outside the rebuilt text are skipped rather than passed to
            // setSpan.
            if (vStart >= text.length() || vEnd > text.length() || vStart > vEnd)
                continue;
            // The drawable is made from the original emoji text with factor 0.6F; when none is
            // produced, the emoji stays plain text.
            BitmapDrawable drawable = EmojiDrawables.createDrawable(activity, getDisplayText().substring(start, end), 0.6F);
            if (drawable == null)
                continue;
            text.setSpan(new EmojiSpan(drawable, 4), vStart, vEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
