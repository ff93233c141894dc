/*
 * Tests that MessageActionListener runs a preview's action and closes the dialog first. click
 * builds the listener from a ChainedCallback over DialogSettings, whose dismiss step records
 * "dismiss" into the shared calls list, and from a PreviewAction holding the action type, its
 * owner (a popup or a fragment), 1 and an optional runnable. Host joins the popup and fragment
 * host interfaces so one anonymous object can serve either owner.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.c_2;
import com.chat.base.glide.preview.CustomPreviewFragment;
import com.chat.base.views.CustomImageViewerPopup;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adapter.ChatMessageAdapter;
import app.chat.FragmentPreviewHost;
import app.chat.PopupPreviewHost;
import app.group.ui.ChainedCallback;
import app.media.GalleryData;
import app.util.DialogSettings;
import menu.ChooseChatRequest;
import preview.PreviewData;
import viewer.PreviewAction;

@RunWith(RobolectricTestRunner.class)
public class MessageActionListenerTest {
    private final List<Object> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void click(Object owner, int actionType, Runnable action, int type) {
        DialogSettings settings = new DialogSettings();
        settings.dismissRunnable = () -> calls.add("dismiss");
        // The listener's last argument is passed in per test: 0 for the popup forward and 2 for
        // the fragment locate.
        new MessageActionListener(new ChainedCallback(settings, 0), new PreviewAction(actionType, owner, 1, action), type)
                .onClick(new View(activity));
    }

    private static List<WKMsg> messages() {
        List<WKMsg> msgs = new ArrayList<>();
        for (String no : new String[]{"m1", "m2"}) {
            WKMsg msg = new WKMsg();
            msg.clientMsgNO = no;
            // Each message carries a text content whose text equals its clientMsgNO, so an
            // assertion can tell which message was acted on. Both tests expect the second one, m2.
            msg.baseContentMsgModel = new WKTextContent(no);
            msgs.add(msg);
        }
        return msgs;
    }

    interface Host extends PopupPreviewHost, FragmentPreviewHost {
    }

    private Host host(c_2 adapter) {
        // The adapter may be null, as in the popup test, where none is read.
        return new Host() {
            public c_2 getAdapter() {
                return adapter;
            }

            public Context c() {
                return activity;
            }
        };
    }

    @Test
    public void forwardFromThePopupAsksChooseChatWithTheMessage() {
        // Events under this name are appended to calls, so their order against "dismiss" can be
        // checked.
        t4.AnalyticsReporter.instance.register("chat_show_choose_chat", calls::add);
        CustomImageViewerPopup popup = new CustomImageViewerPopup(activity);
        List<WKMsg> msgs = messages();
        popup.galleryData = new GalleryData(host(null), msgs);
        click(popup, 3, null, 0);
        assertEquals("dismiss", calls.get(0));
        // The dismiss comes first, and the request carries the very content object of m2, not a
        // copy.
        assertSame(msgs.get(1).baseContentMsgModel, ((ChooseChatRequest) calls.get(1)).content);
    }

    @Test
    public void locateFindsTheMessageInTheChatAndClosesThePreview() {
        // The chat activity is set up separately, so that locating can only reach it through the
        // adapter built on it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        CustomPreviewFragment fragment = new CustomPreviewFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "preview").commitNow();
        fragment.previewData = new PreviewData(host(new ChatMessageAdapter(chat, new ArrayList<>())), messages());
        click(fragment, 0, null, 2);
        assertEquals("m2", chat.locatedClientMsgNO);
        // The preview's own hosting activity is finished after locating.
        assertTrue(activity.isFinishing());
    }
}
