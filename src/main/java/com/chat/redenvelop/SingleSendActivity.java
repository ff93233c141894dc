package com.chat.redenvelop;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Sends a red envelope in a one-to-one chat. While a send runs, sending is set so the envelope
 * is not sent twice.
 */
public class SingleSendActivity extends WKBaseActivity {
    public boolean sending;

    /** What runs when the send's answer arrives. */
    public interface SendHandler {
        void handle();
    }

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    /** A sent envelope: the chat hears of it through the result. */
    public static SendHandler successHandler(SingleSendActivity activity) {
        return () -> {
            activity.sending = false;
            activity.setResult(Activity.RESULT_OK);
        };
    }

    /** A refused send: another try may be made. */
    public static SendHandler failureHandler(SingleSendActivity activity) {
        return () -> activity.sending = false;
    }
}
