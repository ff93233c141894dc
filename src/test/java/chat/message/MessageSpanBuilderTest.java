/*
 * MessageSpanBuilder turns a text message and its entities into a Spanned. A mention is replaced
 * by the member's remark plus one extra space, and every later span shifts by the growth. Link
 * entities become URL-type NormalClickableSpans. Emoji get an EmojiSpan, and clicks open the web
 * screen or the user detail. Mentions of everyone get a colour but no click, and unknown members
 * keep their text and their click. Text without entities has its addresses linked automatically.
 * setUp opens ChatActivity on group g1 with channel type 2, because member lookup and click extras
 * use that channel.
 */
package chat.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.ui.components.NormalClickableContent.NormalClickableTypes;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKMsgEntity;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.fixedfloat.FixedFloatHelper;
import app.util.NormalClickableSpan;

@RunWith(RobolectricTestRunner.class)
public class MessageSpanBuilderTest {
    private ChatActivity activity;

    @Before
    public void setUp() {
        // channelType is put as a byte extra.
        Intent intent = new Intent().putExtra("channelId", "g1").putExtra("channelType", (byte) 2);
        activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static WKMsgEntity entity(String type, int offset, int length, String value) {
        WKMsgEntity entity = new WKMsgEntity();
        entity.type = type;
        entity.offset = offset;
        entity.length = length;
        entity.value = value;
        return entity;
    }

    private static WKMsg message(String text, WKMsgEntity... entities) {
        WKTextContent content = new WKTextContent(text);
        content.entities = Arrays.asList(entities);
        WKMsg msg = new WKMsg();
        msg.type = 1;
        msg.fromUID = "u9";
        msg.channelID = "g1";
        msg.channelType = 2;
        msg.baseContentMsgModel = content;
        return msg;
    }

    @Test
    public void textRowShowsTheMentionNamedFromMembersAndShiftsLaterLinkAndEmoji() {
        WKChannelMember bob = new WKChannelMember();
        bob.channelID = "g1";
        bob.channelType = 2;
        bob.memberUID = "u2";
        bob.remark = "Robert";
        WKIM.getInstance().getChannelMembersManager().save(bob);
        String text = "hi @bob see example.com \uD83D\uDE00";
        // The mention at 3 with length 4 covers "@bob"; the link at 12 with length 11 covers
        // "example.com".
        WKMsg msg = message(text, entity("mention", 3, 4, "u2"), entity("link", 12, 11, null));

        // The text row of the chat screen shows the built spans.
        WKIM.getInstance().getMsgManager().sendMessage(msg);
        activity.loadMessages();
        Spanned spanned = (Spanned) ((TextView) activity.findViewById(R.id.contentTv)).getText();
        // The 4-char "@bob" becomes the 8-char "@Robert " before the original space, so everything
        // after it moves by 4.
        assertEquals("hi @Robert  see example.com \uD83D\uDE00", spanned.toString());
        NormalClickableSpan mention = spanned.getSpans(3, 4, NormalClickableSpan.class)[0];
        assertEquals(3, spanned.getSpanStart(mention));
        // The mention span covers 3 to 11, which includes the added trailing space.
        assertEquals(11, spanned.getSpanEnd(mention));
        // The click value joins the member uid and the channel id with "|".
        assertEquals("u2|g1", mention.content.value);
        NormalClickableSpan link = spanned.getSpans(16, 17, NormalClickableSpan.class)[0];
        // The link, first at 12 to 23, now sits at 16 to 27.
        assertEquals("example.com", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        assertEquals(NormalClickableTypes.URL, link.content.type);
        EmojiSpan emoji = spanned.getSpans(0, spanned.length(), EmojiSpan.class)[0];
        assertEquals(28, spanned.getSpanStart(emoji));
        // The emoji, first at 24, moves by 4 and spans its two UTF-16 chars, 28 to 30.
        assertEquals(30, spanned.getSpanEnd(emoji));

        link.onClick(new View(activity));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com", web.getStringExtra("url"));

        mention.onClick(new View(activity));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u2", detail.getStringExtra("uid"));
        assertEquals("g1", detail.getStringExtra("groupID"));
    }

    @Test
    public void mentionOfEveryoneAndUnknownMembersKeepTheirText() {
        // The value "-1" marks the everyone mention; "u404" is a uid with no saved member.
        WKMsg msg = message("@all and @zed", entity("mention", 0, 4, "-1"), entity("mention", 9, 4, "u404"));

        Spanned spanned = new MessageSpanBuilder(activity, msg, new FixedFloatHelper(activity, 0)).text;

        // Both mentions gain a trailing space and keep their own text.
        assertEquals("@all  and @zed ", spanned.toString());
        // Everyone is never clickable; an unknown member still is, under the original text.
        assertEquals(0, spanned.getSpans(0, 4, NormalClickableSpan.class).length);
        assertEquals(1, spanned.getSpans(0, 4, ForegroundColorSpan.class).length);
        // "@zed" moved from 9 to 10 after the first mention's added space, so position 11 falls
        // inside it.
        assertEquals("u404|g1", spanned.getSpans(11, 12, NormalClickableSpan.class)[0].content.value);

        // An emoji before a mention keeps its place.
        Spanned lead = new MessageSpanBuilder(activity, message("\uD83D\uDE00 @zed", entity("mention", 3, 4, "u404")), null).text;
        // The emoji takes chars 0 to 2 and the mention starts at 3, so the mention's growth does
        // not move it.
        assertEquals(0, lead.getSpanStart(lead.getSpans(0, lead.length(), EmojiSpan.class)[0]));
    }

    @Test
    public void textWithoutEntitiesLinksItsAddresses() {
        Spanned spanned = new MessageSpanBuilder(activity, message("mail a@b.org or go to www.example.com"), null).text;

        NormalClickableSpan[] links = spanned.getSpans(0, spanned.length(), NormalClickableSpan.class);
        assertEquals(2, links.length);
        // Spans come back in text order, so the email is first.
        assertEquals("a@b.org", links[0].content.value);
        assertEquals("www.example.com", links[1].content.value);
    }
}
