/*
 * Static entry points for the red-envelope features. Each request method builds its body or path,
 * calls the matching RedEnvelopeService endpoint through one shared WKBaseModel, and passes the
 * answer to an ActionListener. Every call except the detail lookup adds the current uid from
 * AppConfig. send also stores the envelope as a chat message before reporting success, and the UI
 * helpers build the claim pop and the payment-password dialog.
 */
package repository;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.redenvelop.model.SendEnvelopeResult;
import com.chat.redenvelop.pop.RedEnvelopePop;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.manager.MsgManager;

import app.envelope.send.EnvelopeSendCallback;
import app.velmetix.provider.ClaimResultCallback;
import kotlin.jvm.functions.Function0;
import listener.ActionListener;

/**
 * The red-envelope requests: the wallet, sending an envelope, an envelope's detail, and claiming
 * it through the open pop.
 */
public final class RedEnvelopeRepository {
    /**
     * One model instance serves every request and is created when the class loads.
     */
    private static final WKBaseModel MODEL = new WKBaseModel();

    private RedEnvelopeRepository() {
    }

    /**
     * Only the packet number travels, in the path; no uid is sent.
     */
    public static void fetchDetail(String packetNo, ActionListener listener) {
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).detail(packetNo), listener);
    }

    /** Claims a share for the current user; the listener gets the ClaimedResult. */
    public static void claim(String packetNo, ActionListener listener) {
        JSONObject body = new JSONObject();
        // The claimant is always the current user; callers cannot name another uid.
        body.put("uid", AppConfig.getCurrentUid());
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).open(packetNo, body), listener);
    }

    /** Asks for the current user's wallet: balance and whether a payment password is set. */
    public static void fetchUser(ActionListener listener) {
        // The uid goes in the query string rather than in a body.
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).user(AppConfig.getCurrentUid()), listener);
    }

    public static void setPassword(String password, ActionListener listener) {
        JSONObject body = new JSONObject();
        body.put("uid", AppConfig.getCurrentUid());
        body.put("password", password);
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).setPassword(body), listener);
    }

    /**
     * Sends an envelope of amount (hundredths) in count shares to the channel. Once the server
     * has made it, the envelope's message is stored in the channel, then the listener hears the
     * answer.
     */
    public static void send(String type, int amount, int count, String remark, String password, WKChannel channel,
                            ActionListener listener) {
        JSONObject body = new JSONObject();
        body.put("uid", AppConfig.getCurrentUid());
        body.put("channel_id", channel.channelID);
        body.put("channel_type", channel.channelType);
        body.put("type", type);
        // The amount is in hundredths, so 1050 means 10.50, to be shared in count parts.
        body.put("amount", amount);
        body.put("count", count);
        body.put("remark", remark);
        // The payment password rides in the same JSON body as the envelope fields.
        body.put("password", password);
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).send(body), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                RedEnvelopContent content = new RedEnvelopContent();
                // The server's packet, not the local arguments, fills the message content, so the
                // stored envelope carries the number the server made.
                content.packet = ((SendEnvelopeResult) result).packet;
                WKMsg msg = new WKMsg();
                // The envelope's number is unique, so it serves as the message's client number.
                msg.clientMsgNO = content.packet.packet_no;
                msg.channelID = channel.channelID;
                msg.channelType = channel.channelType;
                msg.fromUID = AppConfig.getCurrentUid();
                // WKMsg timestamps are in seconds, so 1234567 ms becomes 1234.
                msg.timestamp = System.currentTimeMillis() / 1000;
                // The message type is taken from the content object's own type field.
                msg.type = content.type;
                msg.baseContentMsgModel = content;
                // Runs before the listener, so the chat already holds the envelope when success is
                // reported.
                MsgManager.getInstance().sendMessage(msg);
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures pass straight through, and no message is stored.
                listener.onFailure(code, msg);
            }
        });
    }

    /**
     * Shows the pop for the envelope of message clientMsgNO; opening it claims, and the claim's
     * result goes to callback.
     */
    public static RedEnvelopePop openEnvelope(Context context, String clientMsgNO, RedEnvelopContent content,
                                              EnvelopeDetail detail, ClaimResultCallback callback) {
        RedEnvelopePop pop = new RedEnvelopePop(context, content, callback);
        pop.q();
        return pop;
    }

    /** A field for a payment password: digits, hidden. */
    public static EditText passwordField(Context context) {
        EditText passwordEt = new EditText(context);
        // Number class plus password variation gives a digit keyboard with masked input.
        passwordEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return passwordEt;
    }

    /** Asks for the payment password of a send; the typed password goes to the callback. */
    public static void showPayDialog(Activity activity, String title, String remark, EnvelopeSendCallback callback) {
        EditText passwordEt = passwordField(activity);
        // Only a positive button is set, so closing the dialog any other way never reaches the
        // callback.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(passwordEt)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPassword(remark, passwordEt.getText().toString()))
                .show();
    }

    /** The value of a lazily computed property; property names it for the caller. */
    public static Object getLazyValue(Object lazyValue, Object property) {
        // The value comes from invoking lazyValue as a Function0; anything else fails the cast.
        return ((Function0<?>) lazyValue).invoke();
    }
}
