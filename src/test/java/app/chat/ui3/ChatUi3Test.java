package app.chat.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.chat.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.ApiServerRule;
import standin.Await;
import standin.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class ChatUi3Test {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void readReceiptsGoInOneBatchOnlyWhileReadingIsAllowed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", "g1").putExtra("channelType", (byte) 2);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = chat.get();
        activity.pendingReadMsgs.addAll(Arrays.asList("m1", "m2"));
        chat.pause();
        ShadowLooper.idleMainLooper(ChatActivity.TICK_MS, TimeUnit.MILLISECONDS);
        assertEquals(1, activity.reportTickCount);
        assertEquals(2, activity.pendingReadMsgs.size());
        chat.resume();
        // Ten more ticks: the first sends the batch, the last is the 11th and starts a new cycle.
        ShadowLooper.idleMainLooper(10 * ChatActivity.TICK_MS, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.reportTickCount);
        assertTrue(activity.pendingReadMsgs.isEmpty());
        List<JSONObject> receipts = ChatRoutes.current.receipts;
        // Each test's Application registers "read_msg" again, so earlier tests' handlers may
        // send the same batch too; the batch itself left the screen once.
        Await.until(() -> !receipts.isEmpty());
        assertEquals("g1", receipts.get(0).getString("channel_id"));
        assertEquals(Arrays.asList("m1", "m2"), receipts.get(0).getJSONArray("message_ids").toJavaList(String.class));
        Await.until(() -> ChatRoutes.current.extraSyncs.size() == 11);
        assertEquals(2, ChatRoutes.current.extraSyncs.get(0).getIntValue("channel_type"));

        chat.pause().stop();
        ShadowLooper.idleMainLooper(ChatActivity.TICK_MS, TimeUnit.MILLISECONDS);
        assertEquals(0, activity.reportTickCount);
    }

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
        animator.a = finished::add;
        RecyclerView.ViewHolder added = holder(list);
        RecyclerView.ViewHolder removed = holder(list);
        animator.i(added);
        animator.l(removed);
        assertEquals(0f, added.itemView.getAlpha(), 0f);
        boolean[] allDone = new boolean[1];
        animator.b.add(() -> allDone[0] = true);
        animator.h();
        assertTrue(animator.g());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(removed, added), finished);
        assertEquals(1f, added.itemView.getAlpha(), 0f);
        assertEquals(1f, removed.itemView.getAlpha(), 0f);
        assertFalse(animator.g());
        assertTrue(allDone[0]);
    }
}
