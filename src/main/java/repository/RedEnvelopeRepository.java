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
import com.chat.redenvelop.pop.RedEnvelopePop;

import app.envelope.send.EnvelopeSendCallback;
import app.velmetix.provider.ClaimResultCallback;
import kotlin.jvm.functions.Function0;
import listener.ActionListener;

/** The red-envelope requests: an envelope's detail, and claiming it through the open pop. */
public final class RedEnvelopeRepository {
    private static final WKBaseModel MODEL = new WKBaseModel();

    private RedEnvelopeRepository() {
    }

    public static void fetchDetail(String packetNo, ActionListener listener) {
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).detail(packetNo), listener);
    }

    /** Claims a share for the current user; the listener gets the ClaimedResult. */
    public static void claim(String packetNo, ActionListener listener) {
        JSONObject body = new JSONObject();
        body.put("uid", AppConfig.getCurrentUid());
        MODEL.request(WKBaseModel.createService(RedEnvelopeService.class).open(packetNo, body), listener);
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

    /** Asks for the payment password of a send; the typed password goes to the callback. */
    public static void showPayDialog(Activity activity, String title, String remark, EnvelopeSendCallback callback) {
        EditText passwordEt = new EditText(activity);
        passwordEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(passwordEt)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPassword(remark, passwordEt.getText().toString()))
                .show();
    }

    /** The value of a lazily computed property; property names it for the caller. */
    public static Object getLazyValue(Object lazyValue, Object property) {
        return ((Function0<?>) lazyValue).invoke();
    }
}
