package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.chat.request.ChooseRequest;

@RunWith(RobolectricTestRunner.class)
public class ChatTextClickActionTest {
    @After
    public void tearDown() {
        t4.AnalyticsReporter.instance.unregister("chat_show_choose_chat");
    }

    @Test
    public void copyPutsThePanelTextOnTheClipboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ChatTextClickAction(new ChatPanel(activity, "hello there"), 0).onClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello there", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void forwardReachesTheChooseChatHandlerAndEmptyTextForwardsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Object> requests = new ArrayList<>();
        t4.AnalyticsReporter.instance.register("chat_show_choose_chat", arg -> {
            requests.add(arg);
            return null;
        });
        new ChatTextClickAction(new ChatPanel(activity, ""), 1).onClick();
        assertTrue(requests.isEmpty());
        new ChatTextClickAction(new ChatPanel(activity, "forward me"), 1).onClick();
        assertEquals(1, requests.size());
        ChooseRequest request = (ChooseRequest) requests.get(0);
        assertEquals("forward me", ((WKTextContent) request.content).content);
    }
}
