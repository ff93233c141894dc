/*
 * Presenter for the verification code screen. sendCode posts the user's id to the send-code
 * endpoint through LoginModel, and start runs a 60-second countdown on the view's send button.
 * start may be called again: it cancels any running countdown first, so only one timer updates the
 * button at a time.
 */
package d6;

import android.os.CountDownTimer;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.base.WKBasePresenter;
import com.chat.login.R;
import com.google.android.material.navigation.ForwardingCallback;

/**
 * Presenter of the verification-code screen: sends the code and counts down until another may
 * be asked for.
 */
public final class ChannelPresenter implements WKBasePresenter {
    public final VerifyCodeView view;
    private CountDownTimer timer;

    public ChannelPresenter(VerifyCodeView view) {
        this.view = view;
    }

    /**
     * A code has just been sent: the send button stays disabled and shows the seconds left
     * until a new code may be asked for.
     */
    public void start() {
        // Without the cancel, an older timer would keep ticking and could re-enable the button
        // before the new countdown ends.
        if (timer != null) {
            timer.cancel();
        }
        Button button = view.getSendButton();
        button.setEnabled(false);
        // Runs 60000 ms with a tick every 1000 ms, so the label updates about once a second until
        // onFinish re-enables the button.
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, truncated: 59400 ms left shows 59.
                button.setText(view.getContext().getString(R.string.code_countdown, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.get_verfi_code);
            }
        };
        timer.start();
    }

    /** Asks the server to send a login code to the user's phone. */
    public void sendCode(String uid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        // The response goes through ForwardingCallback to ApiCallback kind 1, which hands it to
        // this presenter's view.
        LoginModel.instance.request(WKBaseModel.createService(VerifyCodeService.class).sendLoginCode(jsonObject),
                new ForwardingCallback(new ApiCallback(this, 1), 12));
    }

    @Override
    public void showLoading() {
    }
}
