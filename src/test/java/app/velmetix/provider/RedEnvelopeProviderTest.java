/*
 * Exercises the red-envelope message row and its popups. RedEnvelopeProvider.convert binds a
 * message into a row whose background alpha and status label follow the packet status, the channel
 * type, the sender and whether the current user claimed. hasClaimed checks the content's claims
 * first, then a fetched detail. Two tests talk to the routes behind ApiServerRule: the open popup
 * must show a claim answer that arrives mid-animation, and a tap on an already claimed envelope
 * opens the detail screen. setUp saves the current user "me" before building ChatActivity and
 * hands that activity to the provider as its context, which convert uses.
 */
package app.velmetix.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.redenvelop.R;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.ClaimRecord;
import com.chat.redenvelop.model.Claims;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.redenvelop.pop.RedEnvelopePop;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chat.message.MessageSpanBuilder;
import standin.ApiServerRule;
import standin.Await;
import standin.RedEnvelopeRoutes;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeProviderTest {
    /**
     * Serves the envelope API that the popup and the tap handler call; RedEnvelopeRoutes.current
     * holds its envelopes keyed by packet number.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    private Activity activity;
    private RedEnvelopeProvider provider;

    @Before
    public void setUp() {
        // The uid "me" is what every claim check compares against.
        UserInfoEntity me = new UserInfoEntity();
        me.uid = "me";
        AppConfig.saveUserInfo(me);
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        provider = new RedEnvelopeProvider();
        provider.context = activity;
    }

    /**
     * Every packet is "p1"; each claimer uid becomes one ClaimRecord in the packet's claim list.
     */
    private static RedEnvelopContent content(String status, int channelType, String... claimers) {
        RedEnvelopContent content = new RedEnvelopContent();
        content.packet = new RedEnvelopContent.Packet();
        content.packet.packet_no = "p1";
        content.packet.status = status;
        content.packet.channel_type = channelType;
        for (String uid : claimers) {
            ClaimRecord record = new ClaimRecord();
            record.userId = uid;
            content.packet.claims.add(record);
        }
        return content;
    }

    private View bind(String fromUid, RedEnvelopContent content) {
        WKMsg msg = new WKMsg();
        msg.type = 19;
        msg.fromUID = fromUid;
        msg.baseContentMsgModel = content;
        // Binds into a fresh parent at position 0 and returns the row the provider built.
        return provider.convert(new FrameLayout(activity), 0, new MessageSpanBuilder(null, msg, null));
    }

    /** The bubble's alpha and label ("-" when none shows). */
    private static String look(View row) {
        TextView status = row.findViewById(R.id.tvStatus);
        float alpha = ((ImageView) row.findViewById(R.id.ivBg)).getAlpha();
        // A claimed row reads, for example, "0.6 Received".
        return alpha + " " + (status.getVisibility() == View.VISIBLE ? status.getText() : "-");
    }

    @Test
    public void bindingDimsAndLabelsByStatusChannelAndClaim() {
        // An ongoing envelope in channel type 1 that nobody claimed stays at full alpha with no
        // label.
        assertEquals("1.0 -", look(bind("u2", content("ONGOING", 1))));
        // Any claim by "me", even among others, dims the row and reads Received.
        assertEquals("0.6 Received", look(bind("u2", content("ONGOING", 2, "u3", "me"))));
        // My own claim wins over the refund, so this reads Received, not Expired.
        assertEquals("0.6 Received", look(bind("u2", content("REFUNDED", 2, "me"))));
        // Refunded with only other claimers reads Expired.
        assertEquals("0.6 Expired", look(bind("u2", content("REFUNDED", 2, "u3"))));
        assertEquals("0.6 Expired", look(bind("me", content("REFUNDED", 1))));
        // Finished without my claim reads Claimed in channel type 2.
        assertEquals("0.6 Claimed", look(bind("u2", content("FINISHED", 2, "u3"))));
        assertEquals("0.6 Claimed", look(bind("me", content("FINISHED", 1))));
        // Finished in channel type 1 from another sender reads Received even with no claims
        // listed.
        assertEquals("0.6 Received", look(bind("u2", content("FINISHED", 1))));

        RedEnvelopContent greeted = content("ONGOING", 1);
        greeted.packet.metadata = new RedEnvelopContent.Metadata();
        greeted.packet.metadata.greeting = "Happy new year";
        // The greeting shown comes from the packet metadata.
        assertEquals("Happy new year", ((TextView) bind("u2", greeted).findViewById(R.id.tvGreeting)).getText().toString());
    }

    @Test
    public void hasClaimedReadsContentThenDetailClaims() {
        EnvelopeDetail detail = new EnvelopeDetail();
        Claims claim = new Claims();
        claim.userId = "me";
        detail.claims = Collections.singletonList(claim);

        assertTrue(RedEnvelopeProvider.hasClaimed(content("ONGOING", 2, "me"), null));
        assertFalse(RedEnvelopeProvider.hasClaimed(content("ONGOING", 2, "u3"), null));
        assertTrue(RedEnvelopeProvider.hasClaimed(content("ONGOING", 2, "u3"), detail));
        // With no packet in the content the result is false, even though the detail lists "me".
        assertFalse(RedEnvelopeProvider.hasClaimed(new RedEnvelopContent(), detail));
        AppConfig.saveUserInfo(new UserInfoEntity());
        // With no saved uid the result is false, even when "me" is among the claims.
        assertFalse(RedEnvelopeProvider.hasClaimed(content("ONGOING", 2, "me"), detail));
    }

    @Test
    public void claimAnsweredAfter600msWhileTheOpeningStillRunsShowsAtItsEnd() throws Exception {
        RedEnvelopeRoutes.current.add("p1", "u2", 300, 3);
        RedEnvelopePop pop = new RedEnvelopePop(activity, content("ONGOING", 1), null);
        pop.q();
        pop.openView.performClick();
        // Shifting openTime back makes any timing that uses it see more time as already gone.
        pop.openTime -= 1000;
        // The answer is queued on the main thread before the animation's first frame runs.
        while (RedEnvelopeRoutes.current.envelopes.get("p1").getJSONArray("claims").isEmpty()) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        // Waits for the claimed amount to appear in the result view after the animation.
        Await.until(() -> "1.00".equals(pop.resultTv.getText().toString()));
    }

    @Test
    public void tapOnClaimedEnvelopeOpensTheDetailScreen() {
        RedEnvelopeRoutes.current.add("p1", "u2", 300, 3);
        JSONObject claim = new JSONObject();
        claim.put("userId", "me");
        claim.put("amount", 100);
        // Adds a claim by "me" on the server side first, so the detail fetched on tap already
        // lists it.
        RedEnvelopeRoutes.current.envelopes.get("p1").getJSONArray("claims").add(claim);
        View row = bind("u2", content("ONGOING", 1, "me"));
        row.findViewById(R.id.envelopeLayout).performClick();
        // The detail is fetched off the main thread, so the test waits for the screen to start.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedEnvelopeDetailActivity.class.getName(), next.getComponent().getClassName());
        EnvelopeDetail detail = (EnvelopeDetail) next.getSerializableExtra("detail");
        assertEquals("me", detail.claims.get(0).userId);
        // Still one claim, so tapping a claimed envelope opens its detail without claiming again.
        assertEquals(1, RedEnvelopeRoutes.current.envelopes.get("p1").getJSONArray("claims").size());
    }
}
