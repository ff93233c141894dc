/*
 * Drives the chat screen under Robolectric against the server held by an ApiServerRule. The tests
 * cover how read receipts are batched on a timer tick that only sends while the activity is
 * resumed, how SlideFadeItemAnimator finishes queued holders, how deleting a message through the
 * long-press menu moves the rows below, and how picked media become stickers. Each chat test opens
 * ChatActivity through open with a channel id and type in the intent. Time is advanced by idling
 * the main looper, and server-side effects are polled with Await because requests finish off the
 * main thread.
 */
package app.chat.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserInfoLimit;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.ui.LongPressListener;
import media.MediaPicker;
import standin.ApiServerRule;
import standin.Await;
import standin.ChatRoutes;
import standin.Taps;

@RunWith(RobolectricTestRunner.class)
public class ChatUi3Test {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void readReceiptsGoInOneBatchOnlyWhileReadingIsAllowed() {
        ActivityController<ChatActivity> chat = open("g1", (byte) 2);
        ChatActivity activity = chat.get();
        // Two ids are queued directly on the activity, so the test controls exactly what the next
        // batch must contain.
        activity.pendingReadMsgs.addAll(Arrays.asList("m1", "m2"));
        chat.pause();
        // One tick passes while paused: the counter advances to 1, but both ids stay queued, so
        // the batch waits for resume.
        ShadowLooper.idleMainLooper(ChatActivity.TICK_MS, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.reportTickCount);
        assertEquals(2, activity.pendingReadMsgs.size());
        chat.resume();
        // Ten more ticks: the first sends the batch, the last is the 11th and starts a new cycle.
        ShadowLooper.idleMainLooper(10 * ChatActivity.TICK_MS, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.reportTickCount);
        assertTrue(activity.pendingReadMsgs.isEmpty());
        // The receipts list is captured once, and the wait below re-checks it, because the send
        // completes asynchronously after the ticks have run.
        List<JSONObject> receipts = ChatRoutes.current.receipts;
        // Each test's Application registers "read_msg" again, so earlier tests' handlers may
        // send the same batch too; the batch itself left the screen once.
        Await.until(() -> !receipts.isEmpty());
        assertEquals("g1", receipts.get(0).getString("channel_id"));
        assertEquals(Arrays.asList("m1", "m2"), receipts.get(0).getJSONArray("message_ids").toJavaList(String.class));
        // The expected 11 matches the ticks idled so far in this test, one while paused and ten
        // after resume, each adding one extra sync carrying the channel type 2 the screen was
        // opened with.
        Await.until(() -> ChatRoutes.current.extraSyncs.size() == 11);
        assertEquals(2, ChatRoutes.current.extraSyncs.get(0).getIntValue("channel_type"));

        // After pause and stop, a further tick leaves the counter at 0, so the tick no longer
        // advances once the screen is stopped.
        chat.pause().stop();
        ShadowLooper.idleMainLooper(ChatActivity.TICK_MS, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.reportTickCount);
    }

    /**
     * Attaches a plain View to the list and wraps it in an anonymous subclass, since
     * RecyclerView.ViewHolder is abstract.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list) {
        View view = new View(list.getContext());
        list.addView(view);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Test
    public void itemAnimatorFinishesAddsAndRemoves() {
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        SlideFadeItemAnimator animator = new SlideFadeItemAnimator();
        List<RecyclerView.ViewHolder> finished = new ArrayList<>();
        // Every holder passed to the callback in a is appended to finished, which lets the test
        // check the completion order.
        animator.a = finished::add;
        RecyclerView.ViewHolder added = holder(list);
        RecyclerView.ViewHolder removed = holder(list);
        animator.i(added);
        animator.l(removed);
        // The holder given to i starts fully transparent and is expected to be back at alpha 1
        // after a second of looper time.
        assertEquals(0f, added.itemView.getAlpha(), 0f);
        boolean[] allDone = new boolean[1];
        // allDone flips only when the listener added to b runs, which the test expects after both
        // holders are done.
        animator.b.add(() -> allDone[0] = true);
        animator.h();
        // g reads true straight after h and false after the looper has run for a second. The
        // finish order is the removed holder before the added one, even though the add was queued
        // first.
        assertTrue(animator.g());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(removed, added), finished);
        assertEquals(1f, added.itemView.getAlpha(), 0f);
        assertEquals(1f, removed.itemView.getAlpha(), 0f);
        assertFalse(animator.g());
        assertTrue(allDone[0]);
    }

    /**
     * setup takes the activity through create, start and resume, so every chat test begins from a
     * visible, resumed screen.
     */
    private static ActivityController<ChatActivity> open(String channelId, byte channelType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", channelId).putExtra("channelType", channelType);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    @Test
    public void deletedMessageRowFadesOutWhileTheRowsBelowMoveUp() {
        ChatActivity chat = open("d1", (byte) 1).get();
        chat.sendContent(new WKTextContent("first"));
        chat.sendContent(new WKTextContent("second"));
        // One second of looper time lets both sent messages reach the list and be laid out as two
        // rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0), second = list.getChildAt(1), text = row.findViewById(R.id.contentTv);
        // A down event at (10, 10) is dispatched before the long click, so the text view has a
        // touch in progress when the long-press listener runs.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.performLongClick();
        // The popup is reached through the listener set on the text view, and its entry is matched
        // by the localized delete string, so a changed label breaks this lookup.
        View menu = ((LongPressListener) shadowOf(text).getOnLongClickListener()).owner.popup.getContentView();
        ArrayList<View> delete = new ArrayList<>();
        menu.findViewsWithText(delete, chat.getString(R.string.delete), View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        // The second row is the one drawn before: it starts where it was and slides up.
        assertSame(second, list.getChildAt(0));
        // Right after the click the remaining row is offset by exactly the deleted row's height;
        // for example, a 48 px row leaves it at translationY 48, and a second of looper time
        // brings it to 0.
        assertEquals(row.getHeight(), second.getTranslationY(), 0f);
        // One entry remains in b and one message in the store for channel d1 before any animation
        // time passes, so removal does not wait for the fade.
        assertEquals(1, chat.adapter.b.size());
        assertEquals(1, WKIM.getInstance().getMsgManager().getChannelMessages("d1", (byte) 1).size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, second.getTranslationY(), 0f);
        assertFalse(list.getItemAnimator().g());
    }

    private static ChooseResult picked(int size, ChooseResultModel model) throws Exception {
        // Only the file's length matters here: it is filled with size zero bytes and wrapped with
        // the given kind.
        File file = File.createTempFile("picked", null);
        Files.write(file.toPath(), new byte[size]);
        return new ChooseResult(file.getPath(), model);
    }

    @Test
    public void addedPicturesBecomeStickersUntilAVideoAndShowWhenThePanelOpensAgain() throws Exception {
        // The user info carrying uploadPictureOrVideo set to 1 is stored before the chat opens.
        UserInfoEntity user = new UserInfoEntity();
        user.limit = new UserInfoLimit();
        user.limit.uploadPictureOrVideo = 1;
        AppConfig.saveUserInfo(user);
        ChatActivity chat = open("s1", (byte) 1).get();
        View item = chat.findViewById(R.id.toolbarView).findViewWithTag("wk_chat_toolbar_sticker");
        item.performClick();
        Taps.tap(chat, chat.getString(R.string.add));
        // Four picks are delivered in order: a 10-byte image, an image of 500 * 1024 + 1 = 512001
        // bytes, a 10-byte video, and another image. The oversized image raises the size toast and
        // the video raises the unsupported toast last. Only one sticker reaches the server, so the
        // image after the video is never uploaded.
        MediaPicker.chooser.deliver(new ArrayList<>(List.of(picked(10, ChooseResultModel.image), picked(500 * 1024 + 1,
                ChooseResultModel.image), picked(10, ChooseResultModel.video), picked(10, ChooseResultModel.image))));
        assertTrue(ShadowToast.showedToast(chat.getString(R.string.upload_sticker_size_limit, "500")));
        assertEquals(chat.getString(R.string.ps_select_no_support), ShadowToast.getTextOfLatestToast());
        Await.until(() -> ChatRoutes.current.stickers.size() == 1);
        // Two clicks close and reopen the sticker panel, after which its list shows the single
        // uploaded sticker.
        item.performClick();
        item.performClick();
        Await.until(() -> ((RecyclerView) chat.findViewById(R.id.stickerList)).getChildCount() == 1);
    }
}
