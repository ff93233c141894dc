package chat.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.fixedfloat.FixedFloatHelper;

@RunWith(RobolectricTestRunner.class)
public class ChatMenuActionTest {
    public static class SendingChat extends ChatActivity {
        WKMessageContent sent;

        @Override
        public void sendContent(WKMessageContent content) {
            sent = content;
        }
    }

    private ChatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    @Test
    public void copyPutsTheValueOnTheClipboard() {
        new ChatMenuAction(activity, "13800001111", 0).onClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800001111", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void callAndEmailStartTheirIntents() {
        new ChatMenuAction(activity, "13800001111", 1).onClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001111", call.getDataString());

        new ChatMenuAction(activity, "a@b.org", 4).onClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:a@b.org", email.getDataString());
        assertArrayEquals(new String[]{"a@b.org"}, email.getStringArrayExtra(Intent.EXTRA_CC));
    }

    @Test
    public void replySendsTheCommandToTheOpenChat() {
        SendingChat chat = Robolectric.buildActivity(SendingChat.class).setup().get();
        MessageSpanBuilder item = new MessageSpanBuilder(chat, null, new FixedFloatHelper(chat, 0));
        new ChatMenuReplyAction(item, "/start", 0).onClick();
        assertEquals("/start", ((WKTextContent) chat.sent).content);
    }
}
