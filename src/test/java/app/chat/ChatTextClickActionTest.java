package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.R;
import com.chat.uikit.chat.ChooseChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKSyncChat;
import com.xinbida.wukongim.entity.WKUIConversationMsg;
import com.xinbida.wukongim.manager.ConversationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatTextClickActionTest {
    @Test
    public void copyPutsThePanelTextOnTheClipboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ChatTextClickAction(new ChatPanel(activity, "hello there"), 0).onClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void forwardGoesThroughTheChooseChatScreenToTheChosenChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ChatTextClickAction(new ChatPanel(activity, ""), 1).onClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        WKSyncChat sync = new WKSyncChat();
        WKUIConversationMsg conversation = new WKUIConversationMsg();
        conversation.channelID = "g9";
        conversation.channelType = 2;
        sync.conversations.add(conversation);
        ConversationManager.e(sync, chat -> { }, WKIM.getInstance().getConversationManager());
        new ChatTextClickAction(new ChatPanel(activity, "forward me"), 1).onClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChooseChatActivity choose = Robolectric.buildActivity(ChooseChatActivity.class, intent).setup().get();
        choose.adapter.setOnItemClick(null, 0);
        choose.sureBtn.performClick();
        assertTrue(choose.isFinishing());
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        TextView notice = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(activity.getString(R.string.str_forward), notice.getText().toString());
    }
}
