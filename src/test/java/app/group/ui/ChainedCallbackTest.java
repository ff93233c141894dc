/*
 * Covers ChainedCallback in its red envelope and reminder roles, plus the envelope records list.
 * The records tests first claim envelopes through RedEnvelopeRepository so the server holds rows.
 * They then reach the records screen by tapping its entry on the detail screen and wait for the
 * fragment's adapter to fill. The pop tests control RedEnvelopePop timing by backdating openTime
 * and idling the main looper, and the reminder test checks one batched save into ReminderManager.
 */
package app.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.redenvelop.EnvelopeRecordsActivity;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;
import com.chat.redenvelop.model.ClaimedResult;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.redenvelop.pop.RedEnvelopePop;
import com.chat.uikit.enity.WKSyncReminder;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.manager.ReminderManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listener.ActionListener;
import repository.RedEnvelopeRepository;
import standin.ApiServerRule;
import standin.Await;
import standin.RedEnvelopeRoutes;
import standin.Taps;

import static com.chad.library.adapter.base.module.BaseLoadMoreModule.END;
import static com.chad.library.adapter.base.module.BaseLoadMoreModule.FAIL;

@RunWith(RobolectricTestRunner.class)
public class ChainedCallbackTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    private Activity activity;

    @Before
    public void setUp() {
        // The saved uid "me" matters to the reminder test, where only reminders published by "me"
        // are marked done.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoEntity me = new UserInfoEntity();
        me.uid = "me";
        AppConfig.saveUserInfo(me);
    }

    private EnvelopeRecordsFragment showRecords() {
        RedEnvelopeDetailActivity detail = Robolectric.buildActivity(RedEnvelopeDetailActivity.class).setup().get();
        // Taps.tap returns the intent started by tapping "Envelopes received", which is used to
        // build the records activity whose fragment is returned.
        return Robolectric.buildActivity(EnvelopeRecordsActivity.class, Taps.tap(detail, "Envelopes received")).setup().get().fragment;
    }

    /** The user claims the whole of an envelope that the sender sent. */
    private void claim(String sender, long amount) {
        // Appending nanoTime keeps packet numbers unique even when one sender is claimed many
        // times, as in the 25-claim paging test.
        String packetNo = sender + System.nanoTime();
        api.server.routes(RedEnvelopeRoutes.class).add(packetNo, sender, amount, 1);
        List<Object> claimed = new ArrayList<>();
        RedEnvelopeRepository.claim(packetNo, new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                claimed.add(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                claimed.add(msg);
            }
        });
        // Success and failure both end the wait, so a refused claim cannot hang the test; it just
        // leaves no record behind.
        Await.until(() -> !claimed.isEmpty());
    }

    @Test
    public void envelopeRecordsShowCountTotalAndConvertedRows() {
        claim("Ann", 12345);
        claim("Bob", 55);
        EnvelopeRecordsFragment fragment = showRecords();
        Await.until(() -> fragment.recordAdapter.b.size() == 2);
        assertEquals(2, fragment.totalCount);
        // Amounts are in cents: 12345 + 55 = 12400, shown as "124.00", and Ann's row shows 12345
        // as "123.45".
        assertEquals("124.00", fragment.viewBinding.totalAmountTv.getText().toString());
        assertTrue(fragment.viewBinding.receivedNumTv.getText().toString().contains("2"));
        assertTrue(fragment.recordAdapter.b.stream().anyMatch(row -> row.title.equals("Ann") && row.amount.equals("123.45")));
        assertEquals(2, ((ViewGroup) fragment.viewBinding.root.getChildAt(2)).getChildCount());
        assertEquals(1, Taps.find(fragment.getActivity(), "Ann  123.45").size());
        // Both rows fit in one page, so the load-more state ends at END without a second request.
        assertEquals(END, fragment.listAdapter.p().state);
    }

    @Test
    public void envelopeRecordsWithoutListOrWithFailureEndTheLoad() {
        EnvelopeRecordsFragment fragment = showRecords();
        // With no claims, the first load finishes with END and an empty list.
        Await.until(() -> fragment.listAdapter.p().state == END);
        assertEquals("0.00", fragment.viewBinding.totalAmountTv.getText().toString());
        assertTrue(fragment.recordAdapter.b.isEmpty());
        // Stopping the server makes the reload fail, which must move the load-more state to FAIL
        // rather than leave it loading.
        api.server.stop();
        fragment.loadRecords();
        Await.until(() -> fragment.listAdapter.p().state == FAIL);
    }

    @Test
    public void envelopeRecordsLoadTheNextPageAtTheListEnd() {
        for (int i = 0; i < 25; i++) {
            claim("S" + i, 100);
        }
        EnvelopeRecordsFragment fragment = showRecords();
        // With 25 claims, the first load stops at 20 rows, loadMore fetches the remaining 5, and
        // the state then ends at END.
        Await.until(() -> fragment.recordAdapter.b.size() == 20);
        fragment.listAdapter.p().loadMore();
        Await.until(() -> fragment.recordAdapter.b.size() == 25);
        assertEquals(END, fragment.listAdapter.p().state);
    }

    private static ClaimedResult claimed(long amount) {
        ClaimedResult result = new ClaimedResult();
        result.amount = amount;
        // An empty packet is attached because onSuccess hands result.packet to the pop.
        result.packet = new RedEnvelopContent.Packet();
        return result;
    }

    @Test
    public void claimResultIsHeldBackUntil600msAfterOpening() {
        RedEnvelopePop pop = new RedEnvelopePop(activity);
        pop.q();
        // Opened 250 ms ago, the result is held until the 600 ms mark. After 250 ms more (500 ms)
        // it is still absent, and after another 150 ms (650 ms) it is shown, with 88 cents
        // displayed as "0.88".
        pop.openTime = System.currentTimeMillis() - 250;
        ClaimedResult result = claimed(88);
        new ChainedCallback(pop, 9).onSuccess(result);
        // The packet is applied at once, even though the result itself is delayed.
        assertSame(result.packet, pop.packet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNull(pop.claimedResult);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertSame(result, pop.claimedResult);
        assertEquals("0.88", pop.resultTv.getText().toString());
    }

    @Test
    public void claimResultAfter600msShowsOnlyOnceTheAnimationStopped() {
        RedEnvelopePop pop = new RedEnvelopePop(activity);
        pop.openTime = System.currentTimeMillis() - 700;
        pop.openAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(10_000);
        pop.openAnimator.start();
        // Past 600 ms but with the open animator still running, the result is not applied. Once
        // end() stops the animator, the next success is applied immediately.
        new ChainedCallback(pop, 9).onSuccess(claimed(5));
        assertNull(pop.claimedResult);
        pop.openAnimator.end();
        ClaimedResult result = claimed(7);
        new ChainedCallback(pop, 9).onSuccess(result);
        assertSame(result, pop.claimedResult);
    }

    @Test
    public void failedClaimReenablesThePop() {
        RedEnvelopePop pop = new RedEnvelopePop(activity);
        // startOpening starts the animator; the failure must stop it and enable openView again so
        // the user can retry.
        pop.startOpening();
        new ChainedCallback(pop, 9).onFailure(500, "already claimed");
        assertTrue(pop.openView.isEnabled());
        assertFalse(pop.openAnimator.isRunning());
    }

    private static WKSyncReminder reminder(long id, String publisher) {
        WKSyncReminder reminder = new WKSyncReminder();
        reminder.id = id;
        reminder.channel_id = "g1";
        // message_seq is 40 + id, so id 101 gives the 141 checked below.
        reminder.message_seq = 40 + id;
        reminder.publisher = publisher;
        return reminder;
    }

    @Test
    public void remindersAreConvertedAndSavedInOneBatchWithOwnMarkedDone() {
        ReminderManager store = WKIM.getInstance().getReminderManager();
        int batches = store.batches;
        // Both reminders are saved in a single batch. 101 is marked done because its publisher
        // matches the saved uid "me", while 102 stays at 0.
        new ChainedCallback(10).onSuccess(List.of(reminder(101, "me"), reminder(102, "u2")));
        assertEquals(batches + 1, store.batches);
        assertEquals(1, store.reminders.get(101L).done);
        assertEquals("g1", store.reminders.get(101L).channelID);
        assertEquals(141, store.reminders.get(101L).messageSeq);
        assertEquals(0, store.reminders.get(102L).done);
    }
}
