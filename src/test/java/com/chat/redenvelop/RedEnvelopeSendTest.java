/*
 * Exercises sending red envelopes from a chat through the API server: group sends through
 * SendEnvelopeActivity's form and a pay dialog, one-to-one sends through SingleSendActivity, and
 * setting the payment password through PayPwdActivity. Each test logs in as "me", opens a chat,
 * taps the toolbar's envelope item and builds the send screen from the intent that tap starts.
 * RedEnvelopeRoutes keeps each wallet's password and balance and every envelope made; the checks
 * compare it with the message in the IM store and the chat's list. Amounts are typed as decimals
 * and kept in hundredths, so "2.5" becomes 250.
 */
package com.chat.redenvelop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.envelope.binding.SendEnvelopeBinding;
import standin.ApiServerRule;
import standin.Await;
import standin.RedEnvelopeRoutes;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeSendTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * "me" is the sender uid sentPacket expects and the key of the wallet the tests set up.
     */
    @Before
    public void logIn() {
        UserInfoEntity me = new UserInfoEntity();
        me.uid = "me";
        AppConfig.saveUserInfo(me);
    }

    /**
     * The intent keeps its extras and only gets its target class set, so an intent taken from
     * another screen can be replayed here.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The chat screen on the channel, shown. */
    private static ActivityController<ChatActivity> chat(String channelId, int channelType) {
        // setup() brings the chat to resumed; the controller is returned so a test can pause and
        // resume the chat later.
        return Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", channelId).putExtra("channelType", (byte) channelType)).setup();
    }

    /** Taps the chat toolbar's envelope item and opens the send screen it asks for. */
    private static <T extends Activity> T sendScreen(ChatActivity chat, Class<T> screen) {
        // The envelope item is found by its tag inside the chat toolbar.
        chat.findViewById(com.chat.uikit.R.id.toolbarView).findViewWithTag("wk_chat_toolbar_red_envelope").performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        // Checking the target class first makes a wrong route fail here rather than on building
        // the screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** The group send screen, opened from group g's chat with two members. */
    private static SendEnvelopeBinding groupForm(ChatActivity chat) {
        // Two members, "me" and "u2", are stored for the channel before the send screen opens; the
        // group test's count checks rest on this number.
        for (String uid : new String[]{"me", "u2"}) {
            WKChannelMember member = new WKChannelMember();
            member.channelID = chat.channelId;
            member.channelType = 2;
            member.memberUID = uid;
            WKIM.getInstance().getChannelMembersManager().save(member);
        }
        SendEnvelopeActivity activity = sendScreen(chat, SendEnvelopeActivity.class);
        // maxCount equals the two stored members.
        assertEquals(2, activity.fragment.maxCount);
        return activity.fragment.viewBinding;
    }

    /**
     * Each call overwrites both fields, so one form can be reused for several attempts.
     */
    private static void fill(SendEnvelopeBinding form, String money, String count) {
        form.moneyEt.setText(money);
        form.numEt.setText(count);
        form.sendBtn.performClick();
    }

    /** Types the password into the pay dialog that the send brings up and confirms it. */
    private static void pay(String password) {
        // The pay dialog appears asynchronously once a send passes the form checks.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The one envelope the server made, as its message in the IM store. */
    private static RedEnvelopContent.Packet sentPacket(String channelId, int channelType) {
        // Exactly one envelope must exist; its packet number is then used as the client message
        // number to find the stored message.
        assertEquals(1, RedEnvelopeRoutes.current.envelopes.size());
        String packetNo = RedEnvelopeRoutes.current.envelopes.keySet().iterator().next();
        WKMsg msg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(packetNo);
        assertEquals(channelId, msg.channelID);
        assertEquals(channelType, msg.channelType);
        assertEquals("me", msg.fromUID);
        return ((RedEnvelopContent) msg.baseContentMsgModel).packet;
    }

    @Test
    public void groupSendFromTheChatAsksForAPasswordChecksCountAndBalanceAndShowsTheEnvelope() {
        ActivityController<ChatActivity> chat = chat("g-send", 2);
        SendEnvelopeBinding form = groupForm(chat.get());
        Activity activity = (Activity) form.getRoot().getContext();
        // No wallet password is set yet, so the send opens PayPwdActivity instead of the pay
        // dialog.
        fill(form, "3", "2");
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayPwdActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so false proves the screen opens in set mode, not modify
        // mode.
        assertFalse(next.getBooleanExtra("modify", true));

        // The balance of 1000 is 10.00 in hundredths.
        RedEnvelopeRoutes.current.wallet("me").fluentPut("password", "123456").put("balance", 1000);
        // Three envelopes exceed maxCount 2.
        fill(form, "3", "3");
        Await.until(() -> form.errorTv.getText().toString().equals("At most 2 red envelopes"));
        // 6.00 per envelope times 2 is 1200, more than the 1000 in the wallet.
        fill(form, "6", "2");
        Await.until(() -> form.errorTv.getText().toString().equals("Not enough money in the wallet"));
        // Two shares of 3.00 take 6.00 of the 10.00 in the wallet.
        fill(form, "3", "2");
        pay("123456");
        // The send screen closes after a paid send.
        Await.until(activity::isFinishing);
        RedEnvelopContent.Packet packet = sentPacket("g-send", 2);
        // 300 per envelope times 2 envelopes gives 600.
        assertEquals(600, packet.amount);
        assertEquals(2, packet.count);
        assertEquals(2, packet.channel_type);
        assertEquals(1000 - 600, RedEnvelopeRoutes.current.wallet("me").getLongValue("balance"));
        // Pausing and resuming the chat lets its list show the message stored while the send
        // screen was open.
        chat.pause().resume();
        ViewGroup list = chat.get().findViewById(com.chat.uikit.R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        // The only row renders the envelope layout.
        assertNotNull(list.getChildAt(0).findViewById(com.chat.uikit.R.id.envelopeLayout));
    }

    @Test
    public void refusedSendsLeaveTheWalletAsItWas() {
        // A balance of 100 is 1.00.
        RedEnvelopeRoutes.current.wallet("me").fluentPut("password", "123456").put("balance", 100);
        SendEnvelopeBinding form = groupForm(chat("g-refused", 2).get());
        // With this box checked, the typed amount is the total: "5" (500) fails the balance check,
        // while "1" (100, equal to the balance) passes and reaches the pay dialog even though 1.00
        // times 2 would be 200.
        form.luckyCb.setChecked(true);
        fill(form, "5", "2");
        Await.until(() -> form.errorTv.getText().toString().equals("Not enough money in the wallet"));
        fill(form, "1", "2");
        pay("000000");
        // The wrong password is refused with a toast and the send screen stays open.
        Await.until(() -> "Wrong payment password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((Activity) form.getRoot().getContext()).isFinishing());
        assertTrue(RedEnvelopeRoutes.current.envelopes.isEmpty());
        // Nothing is deducted and no envelope is made.
        assertEquals(100, RedEnvelopeRoutes.current.wallet("me").getLongValue("balance"));
    }

    @Test
    public void oneToOneSendFromTheChatGoesOutOnceAndPutsTheEnvelopeInTheChat() {
        // Only the password is set, so the final check relies on the wallet's starting balance of
        // 100_00.
        RedEnvelopeRoutes.current.wallet("me").put("password", "123456");
        SingleSendActivity activity = sendScreen(chat("u-single", 1).get(), SingleSendActivity.class);
        activity.viewBinding.moneyEt.setText("2.5");
        activity.viewBinding.remarkEt.setText("Happy new year");
        activity.pwdEt.setText("123456");
        activity.viewBinding.sendBtn.performClick();
        // The second tap comes while the first send is in flight; sentPacket's single-envelope
        // check shows it sends nothing more.
        activity.viewBinding.sendBtn.performClick();
        // The sending flag is set synchronously by the first tap.
        assertTrue(activity.sending);
        Await.until(activity::isFinishing);
        // The flag is cleared once the send completes and the screen finishes.
        assertFalse(activity.sending);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RedEnvelopContent.Packet packet = sentPacket("u-single", 1);
        // "2.5" is stored as 250 hundredths.
        assertEquals(250, packet.amount);
        assertEquals("Happy new year", packet.metadata.greeting);
        // 10000 minus 250 is 9750.
        assertEquals(100_00 - 250, RedEnvelopeRoutes.current.wallet("me").getLongValue("balance"));
    }

    @Test
    public void paymentPasswordIsSetOnTheServerAndInTheUser() {
        // The modify extra set to true makes the title use the modify string.
        PayPwdActivity activity = start(PayPwdActivity.class, new Intent().putExtra("modify", true));
        assertEquals(activity.getString(R.string.pay_pwd_modify), activity.titleTv.getText().toString());
        // A two-digit password is refused by the screen before any server call, so the wallet
        // stays without a password.
        activity.pwdEt.setText("12");
        activity.sureBtn.performClick();
        Await.until(() -> "The payment password is six digits".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(RedEnvelopeRoutes.current.wallet("me").getString("password"));

        activity.pwdEt.setText("654321");
        activity.sureBtn.performClick();
        // A six-digit password finishes the screen, is stored on the server and sets the user's
        // password_new_set flag.
        Await.until(activity::isFinishing);
        assertEquals("654321", RedEnvelopeRoutes.current.wallet("me").getString("password"));
        assertTrue(AppConfig.getUserInfo().password_new_set);
    }
}
